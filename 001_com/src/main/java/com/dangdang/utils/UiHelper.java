package com.dangdang.utils;

/**
 * UI helper types. Callback is the listener type that screens keep for UI events; no member of it
 * is called yet.
 */
public final class UiHelper {
    private UiHelper() {
    }

    public interface Callback {
    }
}
