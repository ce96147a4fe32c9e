// Stand-in for the host framework that loads this plug-in: only what the project calls.
package io.mateu.mdd.core.interfaces;

import java.util.List;

public interface IRepository<T, K> {

    T find(K id);

    List<T> findAll() throws Throwable;

    T save(T entity);

    void delete(T entity);

    void deleteWithId(K id);

    T find(Object[] params);
}
