package com.dangdang.utils;

/**
 * Hands a result back to whoever asked for it, together with a code that tells the cases apart
 * (a button index, a request code or a state).
 */
public interface ResultCallback2<T> {
    void callback(T result, int code);
}
