/*
 * Callback that receives Android lifecycle events, one event per call.
 */
package com.dangdang.buy2.legendfunny.listener;

import androidx.lifecycle.Lifecycle;

public interface LifecycleListener {
    void onLifecycleEvent(Lifecycle.Event event);
}
