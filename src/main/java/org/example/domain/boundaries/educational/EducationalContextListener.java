/*
 * Plugs the educational bounded context into the framework: getCommands offers StartCourseCommand
 * as its only command, and registerEventConsumers attaches a StudentGradedEventConsumer to the
 * EventBus. The lifecycle hooks and init do nothing.
 */
package org.example.domain.boundaries.educational;

import com.google.common.collect.Lists;

import io.mateu.mdd.core.annotations.BoundaryListener;
import io.mateu.mdd.shared.BoundedContextListener;
import io.mateu.mdd.shared.Command;
import io.mateu.util.eventBus.EventBus;

import java.util.List;

import org.example.domain.boundaries.educational.logic.StartCourseCommand;
import org.example.domain.boundaries.educational.logic.StudentGradedEventConsumer;

@BoundaryListener
public class EducationalContextListener implements BoundedContextListener {

    public EducationalContextListener() {
    }

    public void init(){

    }


    @Override
    public void contextInitialized() {

    }

    @Override
    public void contextDestroyed() {

    }

    @Override
    public List<Command> getCommands() {
        // Builds a new mutable list holding a new command instance on every call.
        return Lists.newArrayList(new StartCourseCommand());
    }

    @Override
    public void registerEventConsumers() {
        EventBus.register(new StudentGradedEventConsumer());
    }

    
}
