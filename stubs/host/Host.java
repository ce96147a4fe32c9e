// Stand-in for the host framework that loads this plug-in: the example start, doing the host's part.
package host;

import io.mateu.mdd.shared.BoundedContextListener;
import io.mateu.mdd.shared.Command;
import io.mateu.util.eventBus.EventBus;

import java.util.List;
import java.util.ServiceLoader;

import org.example.domain.events.QuarterStartedEvent;
import org.example.domain.events.StudentGradedEvent;

public class Host {

    public static void main(String[] args) throws Throwable {
        ServiceLoader<BoundedContextListener> contexts = ServiceLoader.load(BoundedContextListener.class);
        for (BoundedContextListener context : contexts) {
            String name = context.getClass().getSimpleName();
            context.init();
            System.out.println(name + ": init");
            context.contextInitialized();
            System.out.println(name + ": contextInitialized");
            context.registerEventConsumers();
            System.out.println(name + ": registerEventConsumers");
            List<Command> commands = context.getCommands();
            if (commands == null) System.out.println(name + ": offers no commands");
            else for (Command command : commands) {
                command.run();
                System.out.println(name + ": ran " + command.getClass().getSimpleName());
            }
        }
        EventBus.publish(new StudentGradedEvent());
        System.out.println("published StudentGradedEvent");
        EventBus.publish(new QuarterStartedEvent());
        System.out.println("published QuarterStartedEvent");
        for (BoundedContextListener context : contexts) {
            context.contextDestroyed();
            System.out.println(context.getClass().getSimpleName() + ": contextDestroyed");
        }
    }
}
