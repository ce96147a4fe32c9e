/*
 * Runs one shared routine over two repositories. It saves four records, finds them by id and by a
 * parameter array, lists them by ids, and deletes three of them by three different routes.
 */
package org.example.domain.boundaries.educational.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.mateu.mdd.core.interfaces.IRepository;
import io.mateu.util.persistence.JPAHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;

class RepositoriesTest {

    @Test
    void courseRepository() throws Throwable {
        exercise(CourseRepositoryImpl::new, Course::new, CourseRepositoryImpl::list, CourseRepositoryImpl::delete);
    }

    @Test
    void academicPlanRepository() throws Throwable {
        exercise(AcademicPlanRepositoryImpl::new, AcademicPlan::new, AcademicPlanRepositoryImpl::list,
                AcademicPlanRepositoryImpl::delete);
    }

    /**
     * The list and delete functions take an id array and are passed in separately because
     * IRepository does not declare them. All steps up to the final check share one transaction.
     */
    private static <T, R extends IRepository<T, Long>> void exercise(Function<EntityManager, R> repositoryOn,
            Supplier<T> newRecord, BiFunction<R, Object[], List<T>> list, BiConsumer<R, Object[]> delete)
            throws Throwable {
        List<T> kept = new ArrayList<>();
        JPAHelper.transact(em -> {
            R repository = repositoryOn.apply(em);
            List<T> saved = new ArrayList<>();
            for (int i = 0; i < 4; i++) saved.add(repository.save(newRecord.get()));
            // The ids are read back through the persistence unit rather than a getter, so the
            // routine does not need to know the record type.
            Object[] ids = saved.stream().map(em.getEntityManagerFactory().getPersistenceUnitUtil()::getIdentifier).toArray();
            assertTrue(em.contains(saved.get(0)));
            assertNotEquals(0L, ids[0]);
            // Inside one persistence context, find returns the very instance that was saved, not a
            // copy.
            assertSame(saved.get(0), repository.find((Long) ids[0]));
            assertSame(saved.get(1), repository.find(new Object[]{ids[1]}));
            assertTrue(repository.findAll().containsAll(saved));
            assertEquals(Set.copyOf(saved.subList(0, 2)), Set.copyOf(list.apply(repository, new Object[]{ids[0], ids[1]})));
            // Records 0, 1 and 2 are deleted by array, by entity and by id. Worked case: ids a, b,
            // c and d leave only d, so listing all four ids must return just the fourth record.
            delete.accept(repository, new Object[]{ids[0]});
            repository.delete(saved.get(1));
            repository.deleteWithId((Long) ids[2]);
            assertEquals(saved.subList(3, 4), list.apply(repository, ids));
            kept.add(saved.get(3));
        });
        // JPA removes only managed records: a detached one is refused
        assertThrows(IllegalArgumentException.class,
                () -> JPAHelper.transact(em -> repositoryOn.apply(em).delete(kept.get(0))));
    }
}
