/*
 * Creates the trace pool's threads at minimum priority, so trace work yields to other threads, and
 * names them "Trace #1", "Trace #2" and so on.
 */
package com.dangdang.core.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 功能：轨迹线程池工厂
 */

public final class TracePriorityThreadFactory implements ThreadFactory{
    public static ChangeQuickRedirect quickRedirect;

    private final AtomicInteger threadCounter;
    final BackgroundExecutor pool;

    TracePriorityThreadFactory(BackgroundExecutor aPool) {
        pool = aPool;
        // Starts at 1, so the first thread is named "Trace #1", unlike the background factory,
        // which starts at 0.
        threadCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, this, quickRedirect, false, 24395, new Class[]{Runnable.class}, Thread.class);
        if (result.isSupported) {
            return (Thread) result.result;
        }
        Thread th = new Thread(runnable, "Trace #" + threadCounter.getAndIncrement());
        // MIN_PRIORITY is a scheduling hint only; the thread may still run whenever the CPU is
        // free.
        th.setPriority(Thread.MIN_PRIORITY);//最低线程优先级
        return th;
    }
}
