// Stand-in for the host framework that loads this plug-in: only what the project calls.
package io.mateu.util.persistence;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class JPAHelper {

    public interface Transaction {
        void run(EntityManager em) throws Throwable;
    }

    private static EntityManagerFactory emf;

    private static synchronized EntityManagerFactory getEmf() {
        if (emf == null) emf = Persistence.createEntityManagerFactory("school");
        return emf;
    }

    public static void transact(Transaction body) throws Throwable {
        EntityManager em = getEmf().createEntityManager();
        try {
            em.getTransaction().begin();
            body.run(em);
            em.getTransaction().commit();
        } catch (Throwable t) {
            if (em.getTransaction().isActive()) em.getTransaction().rollback();
            throw t;
        } finally {
            em.close();
        }
    }

    public static <T> T find(EntityManager em, Class<T> type, Object[] params) {
        return em.find(type, params[0]);
    }

    public static <T> List<T> findAll(EntityManager em, Class<T> type) throws Throwable {
        return em.createQuery("select x from " + type.getName() + " x", type).getResultList();
    }

    public static <T> List<T> list(EntityManager em, Class<T> type, Object[] params) {
        return em.createQuery("select x from " + type.getName() + " x where x.id in :ids", type)
                .setParameter("ids", Arrays.asList(params)).getResultList();
    }

    public static void delete(EntityManager em, Class<?> type, Object[] params) {
        list(em, type, params).forEach(em::remove);
    }

    public static void deleteWithId(EntityManager em, Class<?> type, Object id) {
        em.remove(em.find(type, id));
    }
}
