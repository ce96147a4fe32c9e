/*
 * Runs a new CourseStarter inside one JPAHelper transaction, giving it a DDDContext over that
 * transaction's EntityManager; any Throwable from it leaves run uncaught.
 */
package org.example.domain.boundaries.educational.logic;

import io.mateu.mdd.shared.Command;
import io.mateu.util.ddd.DDDContext;
import io.mateu.util.persistence.JPAHelper;

public class StartCourseCommand implements Command {
    @Override
    public void run() throws Throwable {
        JPAHelper.transact(em -> new CourseStarter().run(new DDDContext(em)));
    }
}
