/*
 * Callback for receiving an androidx Lifecycle.Event.
 */
package com.dangdang.buy2.legend.lifecycle;

import androidx.lifecycle.Lifecycle;

public interface LifecycleEventListener {
    void onLifecycleEvent(Lifecycle.Event event);
}
