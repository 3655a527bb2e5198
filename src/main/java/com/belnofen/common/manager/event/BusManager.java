/*
 * Single shared event bus, reached through getBus. register scans a subscriber's public methods,
 * inherited ones included, for @Subscribe methods with one parameter. post delivers on the main
 * thread: directly when already on it, otherwise through a main-looper handler.
 */
package com.belnofen.common.manager.event;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BusManager {
    private static final Bus BUS = new Bus();

    public static Bus getBus() {
        return BUS;
    }

    /**
     * Calls each registered @Subscribe method whose parameter type accepts the posted event,
     * always on the main thread.
     */
    public static class Bus {
        /**
         * A concurrent map, so registering or unregistering while dispatch iterates does not throw
         * ConcurrentModificationException.
         */
        private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void register(Object subscriber) {
            List<Method> methods = new ArrayList<>();
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    methods.add(method);
                }
            }
            // Registering the same object again replaces its method list, so no method is called
            // twice.
            subscribers.put(subscriber, methods);
        }

        public void unregister(Object subscriber) {
            subscribers.remove(subscriber);
        }

        public void post(Object event) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatch(event);
            } else {
                handler.post(() -> dispatch(event));
            }
        }

        private void dispatch(Object event) {
            for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    // isInstance also matches subtypes, so a method taking Object receives every
                    // event. The containsKey check skips a subscriber that an earlier callback in
                    // the same dispatch unregistered.
                    if (method.getParameterTypes()[0].isInstance(event) && subscribers.containsKey(entry.getKey())) {
                        try {
                            method.invoke(entry.getKey(), event);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        } catch (InvocationTargetException e) {
                            // A subscriber's exception is rethrown with its cause, which stops
                            // delivery to the remaining subscribers.
                            throw new RuntimeException(e.getCause());
                        }
                    }
                }
            }
        }
    }
}
