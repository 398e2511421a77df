package com.scx.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.torroria.constants.event.BaseEvent;

/**
 * The app's event bus: screens register a subscriber while they are alive and get every event
 * posted, on the main thread, in the order posted.
 */
public class EventBusUtil {

    /** Receives the events posted while registered. */
    public interface Subscriber {
        void subscribeEvent(BaseEvent event);
    }

    private static final List<Subscriber> SUBSCRIBERS = new CopyOnWriteArrayList<>();
    private static Handler sMainHandler;

    private EventBusUtil() {
    }

    public static void register(Subscriber subscriber) {
        if (subscriber != null && !SUBSCRIBERS.contains(subscriber)) {
            SUBSCRIBERS.add(subscriber);
        }
    }

    public static void unregister(Subscriber subscriber) {
        SUBSCRIBERS.remove(subscriber);
    }

    /** Delivers the event to every registered subscriber on the main thread. */
    public static void post(final BaseEvent event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private static void deliver(BaseEvent event) {
        for (Subscriber subscriber : new ArrayList<>(SUBSCRIBERS)) {
            if (SUBSCRIBERS.contains(subscriber)) {
                subscriber.subscribeEvent(event);
            }
        }
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
