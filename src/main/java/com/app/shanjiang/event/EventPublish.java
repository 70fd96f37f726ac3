package com.app.shanjiang.event;

import org.greenrobot.eventbus.EventBus;

/** Posts app events on the default EventBus. */
public class EventPublish {

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
