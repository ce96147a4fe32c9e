/*
 * Handles invoice-created events inside a JPAHelper transaction; any Throwable is caught and its
 * stack trace printed, so failures are not rethrown to the publisher.
 */
package org.example.domain.boundaries.financial.logic;

import io.mateu.util.persistence.JPAHelper;

import java.util.function.Consumer;

import org.example.domain.events.InvoiceCreatedEvent;

public class InvoiceCreatedEventConsumer implements Consumer<InvoiceCreatedEvent> {
    @Override
    public void accept(InvoiceCreatedEvent event) {
        try {
            JPAHelper.transact(em -> {

            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
