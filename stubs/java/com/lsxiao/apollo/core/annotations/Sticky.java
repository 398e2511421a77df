package com.lsxiao.apollo.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the Apollo event bus's @Sticky: the @Receive method also gets the last sticky event
 * of its tags emitted before it was bound; with remove (the default) that event is dropped once
 * received.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Sticky {
    boolean remove() default true;
}
