package com.mob.moblink;

/** Stand-in for MobLink's result listener. */
public interface ActionListener<T> {
    void onResult(T result);

    void onError(Throwable error);
}
