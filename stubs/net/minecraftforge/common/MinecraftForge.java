// Stand-in for the mod loader's game event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class MinecraftForge {
    private static final Set<Method> subscribers = new LinkedHashSet<>();

    public static void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) subscribers.add(method);
        }
    }

    // Says whether a subscriber canceled the event.
    public static boolean post(Event event) {
        // Every matching subscriber runs even after a cancel, while Forge skips handlers that do
        // not receive canceled events.
        for (Method method : subscribers) {
            try {
                if (method.getParameterTypes()[0].isInstance(event)) method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause());
            }
        }
        return event.isCanceled();
    }
}
