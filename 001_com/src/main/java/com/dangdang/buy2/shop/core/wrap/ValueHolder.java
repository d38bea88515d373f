/*
 * Stores one object and returns it cast to the caller's expected type.
 */
package com.dangdang.buy2.shop.core.wrap;

public class ValueHolder {
    private Object value;

    public <T> ValueHolder(T value) {
        this.value = value;
    }

    public final <T> T getValue() {
        return (T) (this.value);
    }
}
