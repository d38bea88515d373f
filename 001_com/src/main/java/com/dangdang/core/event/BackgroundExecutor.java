/*
 * Builds a single shared set of executors on first use: a background pool, a main-thread executor,
 * a one-thread scheduler and a two-thread low-priority trace pool. getInstance creates the
 * instance once under double-checked locking. Each patched entry point first asks PatchProxy
 * whether a patch takes over the call, and otherwise hands the task to its executor. submit and
 * schedulePeriodically swallow submission errors, so callers never see an exception from them.
 */
package com.dangdang.core.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 功能：提供不同场景线程池：
 * {@link BackgroundExecutor#getInstance()}获取单例
 * {@link BackgroundExecutor#submit(Runnable)}后台线程池
 * {@link BackgroundExecutor#executeOnMainThread(Runnable)}主线程池
 * {@link BackgroundExecutor#schedulePeriodically(Runnable)}周期线程池(60s)
 * {@link BackgroundExecutor#getTraceExecutor()}轨迹常规线程池(10s)
 */

public class BackgroundExecutor {
    public static ChangeQuickRedirect quickRedirect;
    private static volatile BackgroundExecutor instance;
    /**
     * Read once per instance and used only to size the background pool.
     */
    private int cpuCount = Runtime.getRuntime().availableProcessors();
    private int maxPoolSize = 10;
    private int keepAliveTime = 30; // alive time
    private TimeUnit timeUnit = TimeUnit.SECONDS;// time unit of keepAliveTime
    private final ThreadPoolExecutor poolExecutor;//后台线程池
    private final Executor mainExecutor;//主线程池
    private final ScheduledExecutorService scheduledExecutor;//定时线程池
    /**
     * Used as both the initial delay and the gap between runs, in the unit held by timeUnit
     * (seconds).
     */
    private final long fixedDelay = 60;
    private final ThreadPoolExecutor traceExecutor;//轨迹常规线程池
    /**
     * 获取此线程池单例
     */
    public static BackgroundExecutor getInstance() {
        // When the patch proxy reports the call as supported, its result is returned in place of
        // the normal body; each patched method below follows this pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 24389, new Class[0], BackgroundExecutor.class);
        if (result.isSupported) {
            return (BackgroundExecutor) result.result;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance; the volatile field makes the finished object visible to other
        // threads.
        if (null == instance) {
            synchronized (BackgroundExecutor.class) {
                if (null == instance) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * constructor
     */
    private BackgroundExecutor() {
        // Core size is max(cpuCount, 5) and max size is max(10, 2 × cpuCount); with 4 CPUs that
        // gives 5 and 10, with 8 CPUs 8 and 16. Because the queue is unbounded, extra tasks wait
        // in it rather than start threads past the core size.
        poolExecutor = new ThreadPoolExecutor(Math.max(cpuCount,5), Math.max(maxPoolSize,cpuCount<<1), keepAliveTime, timeUnit, new LinkedBlockingQueue(), new PoolThreadFactory(this));
        mainExecutor = new MainThreadExecutor();
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        // Fixed at two threads; the 10-second keep-alive applies only to threads above the core
        // size, of which there are none here.
        traceExecutor = new ThreadPoolExecutor(2, 2,
                10L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new TracePriorityThreadFactory(this));
    }

    /**
     * submit runnable
     */
    public final Future submit(Runnable runnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, this, quickRedirect, false, 24390, new Class[]{Runnable.class}, Future.class);
        if (result.isSupported) {
            return (Future) result.result;
        }
        Future future = null;
        // A null runnable skips submission and returns null, and so does any throwable from
        // submit, such as a rejection.
        if (runnable != null) {
            try {
                future = poolExecutor.submit(runnable);
            } catch (Throwable e) {
                // 提交失败时返回null
            }
        }
        return future;
    }

    /**
     * execute on main thread
     */
    public final void executeOnMainThread(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, quickRedirect, false, 24391, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            mainExecutor.execute(runnable);
        } catch (Throwable e) {
            // 忽略执行异常
        }
    }

    /** Runs the runnable on the background pool. */
    public final void execute(Runnable runnable) {
        // The Future from submit is dropped, so failures can't be observed here.
        submit(runnable);
    }

    /** Runs the runnable on the main thread. */
    public final void post(Runnable runnable) {
        executeOnMainThread(runnable);
    }

    /**
     * 周期性线程池
     */
    public final void schedulePeriodically(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, quickRedirect, false, 24393, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        try{
            // The first run starts 60 seconds after the call, and each later run starts 60 seconds
            // after the previous one ends.
            scheduledExecutor.scheduleWithFixedDelay(runnable, fixedDelay, fixedDelay, timeUnit);
        }catch (Throwable e){}
    }

    /**
     * Returns the pool itself, so tasks given to it skip the patch check and the error swallowing
     * used by submit.
     */
    public final ThreadPoolExecutor getTraceExecutor() {
        return traceExecutor;
    }
}
