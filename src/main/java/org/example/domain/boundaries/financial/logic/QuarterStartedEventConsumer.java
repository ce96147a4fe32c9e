/*
 * Handles quarter-started events inside a JPAHelper transaction; any Throwable is caught and its
 * stack trace printed, so the EventBus caller never sees the failure.
 */
package org.example.domain.boundaries.financial.logic;

import io.mateu.util.persistence.JPAHelper;

import java.util.function.Consumer;

import org.example.domain.events.QuarterStartedEvent;

public class QuarterStartedEventConsumer implements Consumer<QuarterStartedEvent> {
    @Override
    public void accept(QuarterStartedEvent event) {
        try {
            JPAHelper.transact(em -> {

            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
