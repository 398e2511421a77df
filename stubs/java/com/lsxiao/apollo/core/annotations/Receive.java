package com.lsxiao.apollo.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the Apollo event bus's @Receive: marks a method of a bound object that receives the
 * events emitted with one of these tags (with no parameter, or one taking the event's object).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Receive {
    String[] value();
}
