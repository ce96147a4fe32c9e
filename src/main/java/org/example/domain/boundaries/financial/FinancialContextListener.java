/*
 * Boundary listener for the financial context, found through its annotation and interface. Of its
 * hooks, only registerEventConsumers acts: it puts a new QuarterStartedEventConsumer on the static
 * EventBus, while init and the context lifecycle callbacks do nothing.
 */
package org.example.domain.boundaries.financial;

import io.mateu.mdd.core.annotations.BoundaryListener;
import io.mateu.mdd.shared.BoundedContextListener;
import io.mateu.mdd.shared.Command;
import io.mateu.util.eventBus.EventBus;

import java.util.List;

import org.example.domain.boundaries.financial.logic.QuarterStartedEventConsumer;

@BoundaryListener
public class FinancialContextListener implements BoundedContextListener {
    @Override
    public void init() {

    }

    @Override
    public void contextInitialized() {

    }

    @Override
    public void contextDestroyed() {

    }

    @Override
    public List<Command> getCommands() {
        return null;
    }

    @Override
    public void registerEventConsumers() {
        EventBus.register(new QuarterStartedEventConsumer());
    }
}
