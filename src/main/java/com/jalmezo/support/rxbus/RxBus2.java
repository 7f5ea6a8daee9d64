/*
 * Keeps one process-wide map from event class to subscriptions. register adds a subscription, and
 * unregister removes it and completes its processor. post copies the matching list under the lock,
 * then calls onNext on each copy outside it.
 */
package com.jalmezo.support.rxbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus: post(event) reaches every subscription registered for the event's class until it is
 * unregistered.
 */
public final class RxBus2 {
    private static final RxBus2 INSTANCE = new RxBus2();
    /**
     * Keyed by exact class: post looks up event.getClass(), so an event of a subclass never
     * reaches subscriptions registered for its superclass.
     */
    private final Map<Class<?>, List<RxBusSubscription<?>>> subscriptions = new HashMap<>();

    public static RxBus2 get() {
        return INSTANCE;
    }

    public synchronized <T> RxBusSubscription<T> register(Class<T> eventType) {
        RxBusSubscription<T> subscription = new RxBusSubscription<>();
        List<RxBusSubscription<?>> list = subscriptions.get(eventType);
        if (list == null) {
            list = new ArrayList<>();
            subscriptions.put(eventType, list);
        }
        list.add(subscription);
        return subscription;
    }

    public synchronized <T> void unregister(Class<T> eventType, RxBusSubscription<T> subscription) {
        List<RxBusSubscription<?>> list = subscriptions.get(eventType);
        // onComplete is sent only when the subscription was still in the list, so a repeated
        // unregister completes nothing twice.
        if (list != null && list.remove(subscription)) {
            subscription.getProcessor().onComplete();
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        if (event == null) {
            return;
        }
        List<RxBusSubscription<?>> targets;
        synchronized (this) {
            List<RxBusSubscription<?>> list = subscriptions.get(event.getClass());
            if (list == null) {
                return;
            }
            // The copy lets a subscriber register or unregister from inside onNext without a
            // ConcurrentModificationException, and it keeps the lock free while events are
            // delivered.
            targets = new ArrayList<>(list);
        }
        for (RxBusSubscription<?> subscription : targets) {
            ((RxBusSubscription<Object>) subscription).getProcessor().onNext(event);
        }
    }
}
