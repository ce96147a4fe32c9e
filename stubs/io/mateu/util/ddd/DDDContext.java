// Stand-in for the host framework that loads this plug-in: only what the project calls.
package io.mateu.util.ddd;

import javax.persistence.EntityManager;

public class DDDContext {

    private final EntityManager em;

    public DDDContext(EntityManager em) {
        this.em = em;
    }

    /**
     * Hands back the repository interface's *Impl class beside it, built on this context's EntityManager.
     */
    public Object getRepo(Class<?> repositoryInterface) throws Throwable {
        return Class.forName(repositoryInterface.getName() + "Impl").getConstructor(EntityManager.class).newInstance(em);
    }
}
