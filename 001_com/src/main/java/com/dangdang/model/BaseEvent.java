/*
 * Wraps one value, fixed at construction, so it can be posted as an event.
 */
package com.dangdang.model;

/**
 * EventBus 事件：携带一份数据
 */
public class BaseEvent<T> {
    private final T data;

    public BaseEvent(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
