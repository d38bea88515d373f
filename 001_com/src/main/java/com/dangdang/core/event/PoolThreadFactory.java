/*
 * Creates the background pool's threads and numbers them with a per-factory counter, so their
 * names read "DDThreadPool thread: 0", then 1, 2 and so on.
 */
package com.dangdang.core.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 功能：基础线程池工厂
 */

public final class PoolThreadFactory implements ThreadFactory {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Atomic because the pool may ask for new threads from several threads at once, and each name
     * must get its own number.
     */
    private final AtomicInteger threadCounter;
    final BackgroundExecutor pool;

    /**
     * Instantiates a new pool thread factory.
     *
     * @param aPool the pool
     */
    PoolThreadFactory(BackgroundExecutor aPool) {
        pool = aPool;
        threadCounter = new AtomicInteger();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, this, quickRedirect, false, 24394, new Class[]{Runnable.class}, Thread.class);
        if (result.isSupported) {
            return (Thread) result.result;
        }
        // getAndIncrement returns the old value, so the first thread is numbered 0; threads keep
        // default priority and daemon status inherited from the creating thread.
        return new Thread(runnable, "DDThreadPool thread: " + threadCounter.getAndIncrement());
    }
}
