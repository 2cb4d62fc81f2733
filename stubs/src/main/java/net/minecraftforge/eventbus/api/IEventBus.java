// Stand-in for Forge's IEventBus: hands listeners and events on to the NeoForged event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;

public class IEventBus {
    private final net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) { bus.addListener(type, listener); }

    /** Subscribes the class's static @SubscribeEvent methods to the events of their parameter's type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            bus.addListener((Class) method.getParameterTypes()[0], (Consumer) event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    public <T extends Event> T post(T event) { return bus.post(event); }
}
