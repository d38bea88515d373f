/*
 * Registers and unregisters AndroidX lifecycle observers through addObserver2 and removeObserver2.
 */
package com.dangdang.buy2.home.main;

import androidx.lifecycle.LifecycleObserver;

public interface LifecycleObserverRegistry {

    void addObserver2(LifecycleObserver observer);

    void removeObserver2(LifecycleObserver observer);

}
