// Host stand-in (see README).
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> eventType, EventPriority priority, Consumer<Event> handler) {}

    private final List<Listener> listeners = new ArrayList<>();
    /** Each handler is taken once: a static method, or an instance method of one object. */
    private final Set<Object> handlers = new HashSet<>();

    /** Takes every @SubscribeEvent method of an object's class, or the static ones of a Class. */
    @Override
    public void register(Object target) {
        Class<?> type = target instanceof Class<?> c ? c : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            boolean isStatic = Modifier.isStatic(method.getModifiers());
            if (subscribe == null || (target == type && !isStatic)) continue;
            if (!handlers.add(isStatic ? method : List.of(target, method))) continue;
            Object instance = isStatic ? null : target;
            method.setAccessible(true);
            listeners.add(new Listener(method.getParameterTypes()[0], subscribe.priority(), event -> {
                try {
                    method.invoke(instance, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        listeners.add(new Listener(eventType, EventPriority.NORMAL, (Consumer<Event>) consumer));
    }

    @Override
    public boolean post(Event event) {
        listeners.stream().filter(listener -> listener.eventType().isInstance(event))
                .sorted(Comparator.comparing(Listener::priority)).toList()
                .forEach(listener -> listener.handler().accept(event));
        // Always false, unlike Forge, which returns whether a cancelable event was cancelled.
        return false;
    }
}
