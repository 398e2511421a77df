package com.lsxiao.apollo.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.apollo.core.annotations.Sticky;
import com.lsxiao.apollo.core.annotations.Take;
import com.lsxiao.apollo.core.contract.ApolloBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Scheduler;

/**
 * Stand-in for the Apollo event bus (com.lsxiao.apollo): bind(object) registers the object's
 * {@link Receive} methods, found by reflection over its class and superclasses; emit(tag, ...)
 * calls every bound method that receives the tag, on the main thread (at once when emit is called
 * there, else posted to the main looper). A sticky emit is also kept per tag and handed to
 * {@link Sticky} methods bound later. {@link Take} limits how many events a method gets;
 * ApolloBinder.unbind stops delivery. Binding an object that is bound already adds nothing, so it
 * gets each event once.
 */
public final class Apollo {

    private static final String TAG = "Apollo";
    private static final List<Receiver> sReceivers = new CopyOnWriteArrayList<>();
    private static final Map<String, Object> sSticky = new HashMap<>();
    private static final Object NONE = new Object();

    private Apollo() {
    }

    /**
     * Starts the bus for the app. There is nothing to set up: events are always delivered on the
     * main thread, the scheduler apps pass here.
     */
    public static void init(Scheduler receiveScheduler, Context context) {
    }

    /** Registers the object's @Receive methods and hands their @Sticky methods the kept events. */
    public static ApolloBinder bind(Object target) {
        final List<Receiver> bound = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android.") || c.getName().startsWith("java.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                Receive receive = m.getAnnotation(Receive.class);
                if (receive == null || m.getParameterTypes().length > 1 || isBound(target, m)) continue;
                m.setAccessible(true);
                Take take = m.getAnnotation(Take.class);
                Sticky sticky = m.getAnnotation(Sticky.class);
                bound.add(new Receiver(target, m, receive.value(), take == null ? -1 : take.value(),
                        sticky != null, sticky == null || sticky.remove()));
            }
        }
        sReceivers.addAll(bound);
        for (final Receiver r : bound) {
            if (!r.sticky) continue;
            for (final String tag : r.tags) {
                final Object event;
                synchronized (sSticky) {
                    event = sSticky.containsKey(tag) ? sSticky.get(tag) : NONE;
                }
                if (event != NONE) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            r.deliver(tag, event);
                        }
                    });
                }
            }
        }
        return new ApolloBinder() {
            private boolean unbound;

            @Override
            public void unbind() {
                unbound = true;
                for (Receiver r : bound) {
                    r.active = false;
                }
                sReceivers.removeAll(bound);
            }

            @Override
            public boolean isUnbind() {
                return unbound;
            }
        };
    }

    /** Whether the method of this very object is bound already: an object bound twice gets each event once. */
    private static boolean isBound(Object target, Method m) {
        for (Receiver r : sReceivers) {
            if (r.target == target && r.method.equals(m) && r.active) return true;
        }
        return false;
    }

    public static void emit(String tag) {
        emit(tag, null, false);
    }

    public static void emit(String tag, Object actual) {
        emit(tag, actual, false);
    }

    /** Delivers the event to the bound receivers of the tag; a sticky one is also kept for later binders. */
    public static void emit(final String tag, final Object actual, boolean sticky) {
        if (sticky) {
            synchronized (sSticky) {
                sSticky.put(tag, actual);
            }
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                for (Receiver r : sReceivers) {
                    if (r.receives(tag)) {
                        r.deliver(tag, actual);
                    }
                }
            }
        });
    }

    /** Drops the kept sticky event of the tag. */
    public static void removeStickyEvent(String tag) {
        synchronized (sSticky) {
            sSticky.remove(tag);
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /** One bound @Receive method. */
    private static final class Receiver {
        final Object target;
        final Method method;
        final List<String> tags;
        final boolean sticky;
        final boolean removeSticky;
        int remaining;
        volatile boolean active = true;

        Receiver(Object target, Method method, String[] tags, int take, boolean sticky, boolean removeSticky) {
            this.target = target;
            this.method = method;
            this.tags = Arrays.asList(tags);
            this.remaining = take;
            this.sticky = sticky;
            this.removeSticky = removeSticky;
        }

        boolean receives(String tag) {
            return active && tags.contains(tag);
        }

        void deliver(String tag, Object event) {
            if (!active) return;
            Class<?>[] params = method.getParameterTypes();
            if (params.length == 1 && !accepts(params[0], event)) {
                Log.w(TAG, method + " does not take " + (event == null ? "null" : event.getClass().getName()));
                return;
            }
            if (remaining == 0) return;
            if (remaining > 0 && --remaining == 0) {
                active = false;
                sReceivers.remove(this);
            }
            if (sticky && removeSticky) {
                removeStickyEvent(tag);
            }
            try {
                if (params.length == 0) {
                    method.invoke(target);
                } else {
                    method.invoke(target, event);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            }
        }

        private static boolean accepts(Class<?> type, Object event) {
            if (event == null) return !type.isPrimitive();
            if (type.isInstance(event)) return true;
            if (!type.isPrimitive()) return false;
            return (type == boolean.class && event instanceof Boolean)
                    || (type == int.class && event instanceof Integer)
                    || (type == long.class && event instanceof Long)
                    || (type == double.class && event instanceof Double)
                    || (type == float.class && event instanceof Float)
                    || (type == short.class && event instanceof Short)
                    || (type == byte.class && event instanceof Byte)
                    || (type == char.class && event instanceof Character);
        }
    }
}
