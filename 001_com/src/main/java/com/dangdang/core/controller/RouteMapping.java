/*
 * Annotation for methods, kept at runtime, that carries route strings; value defaults to one empty
 * string rather than to an empty array.
 */
package com.dangdang.core.controller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RouteMapping {
    String[] value() default {""};
}
