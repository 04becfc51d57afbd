/*
 * Wraps the default EventBus instance and posts EventMessage objects only. Registration calls
 * check isRegistered first, so registering a subscriber twice, or unregistering one that is not
 * registered, is skipped.
 */
package com.zenvonix.commonlib.base;

import com.zenvonix.commonlib.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object o) {
        if (!EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().register(o);
        }
    }

    public static void unregister(Object o) {
        if (EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().unregister(o);
        }
    }

    public static void postEvent(EventMessage eventMessage) {
        EventBus.getDefault().post(eventMessage);
    }


    /**
     * postSticky also keeps the last event of its class, so subscribers registered later still
     * receive it.
     */
    public static void postStickyEvent(EventMessage eventMessage) {
        EventBus.getDefault().postSticky(eventMessage);
    }


}
