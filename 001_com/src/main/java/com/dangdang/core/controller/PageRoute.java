/*
 * Method annotation kept at runtime, so it can be read through reflection; url defaults to empty.
 */
package com.dangdang.core.controller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PageRoute {
	String url() default "";
}
