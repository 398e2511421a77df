package com.lsxiao.apollo.core.contract;

/**
 * Stand-in for the Apollo event bus's ApolloBinder: what Apollo.bind returns; unbind stops the
 * delivery of events to the bound object.
 */
public interface ApolloBinder {
    void unbind();

    boolean isUnbind();
}
