/*
 * Wraps the default EventBus so that register and unregister are each guarded by isRegistered.
 */
package com.app.shanjiang.event;

import org.greenrobot.eventbus.EventBus;

/** Registers subscribers on the default EventBus once, and unregisters them. */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // Registering the same subscriber twice, or unregistering one that was never registered,
        // does nothing.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
