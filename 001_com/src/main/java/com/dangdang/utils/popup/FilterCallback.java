package com.dangdang.utils.popup;

/**
 * Told when a filter popup shows and when it is dismissed, so that the screen behind it can be
 * dimmed and restored.
 */
public interface FilterCallback {
    void onShow();

    void onDismiss();
}
