// Stand-in for the host framework that loads this plug-in: only what the project calls.
package io.mateu.mdd.shared;

import java.util.List;

public interface BoundedContextListener {

    void init();

    void contextInitialized();

    void contextDestroyed();

    List<Command> getCommands();

    void registerEventConsumers();
}
