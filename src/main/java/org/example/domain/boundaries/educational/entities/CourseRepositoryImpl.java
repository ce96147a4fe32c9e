/*
 * Same pattern as the academic plan repository, for Course. Queries and parameter deletes go
 * through JPAHelper, while save merges and delete removes on the injected EntityManager, inside
 * whatever transaction the caller holds.
 */
package org.example.domain.boundaries.educational.entities;

import io.mateu.util.persistence.JPAHelper;

import java.util.List;

import javax.persistence.EntityManager;

public class CourseRepositoryImpl implements CourseRepository {


    private EntityManager em;

    private Class entityType = Course.class;

    public CourseRepositoryImpl(EntityManager em) {
        this.em = em;
    }

    @Override
    public Course find(Long id) { return (Course)JPAHelper.find(em, entityType, new Object[]{id}); }

    @Override
    public List<Course> findAll() throws Throwable { return JPAHelper.findAll(em, entityType); }

    @Override
    public Course save(Course course) { return em.merge(course); }

    /**
     * em.remove needs a managed instance: JPA throws IllegalArgumentException for a detached
     * Course, so pass the result of save or find.
     */
    @Override
    public void delete(Course course) {em.remove(course); }

    @Override
    public void deleteWithId(Long id) { JPAHelper.deleteWithId(em, entityType, id); }

    @Override
    public Course find(Object[] params) {
        return (Course) JPAHelper.find(em, entityType, params);
    }

    public List<Course> list(Object[] params) {
        return JPAHelper.list(em, entityType, params);
    }

    public void delete(Object[] params) {
        JPAHelper.delete(em, entityType, params);
    }
}
