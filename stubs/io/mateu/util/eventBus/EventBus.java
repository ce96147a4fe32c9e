// Stand-in for the host framework that loads this plug-in: only what the project calls.
package io.mateu.util.eventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class EventBus {

    private static final Map<Type, List<Consumer>> consumers = new HashMap<>();

    /**
     * Files the consumer under the event type E of the Consumer<E> that its class implements.
     */
    public static void register(Consumer<?> consumer) {
        for (Type t : consumer.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Consumer.class) {
                Type eventType = ((ParameterizedType) t).getActualTypeArguments()[0];
                consumers.computeIfAbsent(eventType, k -> new ArrayList<>()).add(consumer);
            }
        }
    }

    public static void publish(Object event) {
        consumers.getOrDefault(event.getClass(), List.of()).forEach(c -> c.accept(event));
    }
}
