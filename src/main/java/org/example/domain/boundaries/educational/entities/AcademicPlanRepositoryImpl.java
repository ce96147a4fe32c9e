/*
 * Implements AcademicPlanRepository over an EntityManager passed in by the caller. Lookups,
 * listing and parameter-based deletes go to JPAHelper with AcademicPlan as the entity type, while
 * save and delete act on the EntityManager directly. No transaction is opened here, so writes
 * happen in whatever transaction the caller has on em.
 */
package org.example.domain.boundaries.educational.entities;

import io.mateu.util.persistence.JPAHelper;

import java.util.List;

import javax.persistence.EntityManager;

public class AcademicPlanRepositoryImpl implements AcademicPlanRepository {


    private EntityManager em;

    private Class entityType = AcademicPlan.class;

    public AcademicPlanRepositoryImpl(EntityManager em) {
        this.em = em;
    }

    @Override
    public AcademicPlan find(Long id) { return (AcademicPlan)JPAHelper.find(em, entityType, new Object[]{id}); }

    @Override
    public List<AcademicPlan> findAll() throws Throwable { return JPAHelper.findAll(em, entityType); }

    /**
     * merge returns the managed copy, so callers must keep using the returned object rather than
     * the argument.
     */
    @Override
    public AcademicPlan save(AcademicPlan academicPlan) { return em.merge(academicPlan); }

    @Override
    public void delete(AcademicPlan academicPlan) {em.remove(academicPlan); }

    @Override
    public void deleteWithId(Long id) { JPAHelper.deleteWithId(em, entityType, id); }

    @Override
    public AcademicPlan find(Object[] params) {
        return (AcademicPlan) JPAHelper.find(em, entityType, params);
    }

    public List<AcademicPlan> list(Object[] params) {
        return JPAHelper.list(em, entityType, params);
    }

    public void delete(Object[] params) {
        JPAHelper.delete(em, entityType, params);
    }
}
