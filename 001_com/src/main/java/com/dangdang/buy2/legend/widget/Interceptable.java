/*
 * A single-method contract: implementers answer isInterceptable with a boolean.
 */
package com.dangdang.buy2.legend.widget;

public interface Interceptable {
    boolean isInterceptable();
}
