/*
 * Handles quarter-ended events inside a JPAHelper transaction; any Throwable is caught and its
 * stack trace printed instead of reaching the caller that published the event.
 */
package org.example.domain.boundaries.financial.logic;

import io.mateu.util.persistence.JPAHelper;

import java.util.function.Consumer;

import org.example.domain.events.QuarterEndedEvent;

public class QuarterEndedEventConsumer implements Consumer<QuarterEndedEvent> {
    @Override
    public void accept(QuarterEndedEvent event) {
        try {
            JPAHelper.transact(em -> {

            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
