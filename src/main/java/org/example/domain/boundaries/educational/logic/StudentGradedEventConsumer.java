/*
 * Handles each StudentGradedEvent by running one JPAHelper transaction; any Throwable from it is
 * printed with its stack trace and not passed on to whoever delivered the event.
 */
package org.example.domain.boundaries.educational.logic;

import io.mateu.util.persistence.JPAHelper;

import java.util.function.Consumer;

import org.example.domain.events.StudentGradedEvent;

public class StudentGradedEventConsumer implements Consumer<StudentGradedEvent> {
    @Override
    public void accept(StudentGradedEvent event) {
        try {
            JPAHelper.transact(em -> {

            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
