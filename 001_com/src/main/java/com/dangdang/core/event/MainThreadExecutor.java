/*
 * Runs tasks on the Android main thread by posting each one to a Handler bound to the main Looper,
 * unless a patch takes over the call.
 */
package com.dangdang.core.event;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Executor;

/**
 * 功能：主线程池，主要用于回调到主线程
 */

public final class MainThreadExecutor implements Executor{
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Bound to the main Looper, so it can be created and used from any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, quickRedirect, false, 24396, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only queues the task and returns at once; the task runs later on the main thread.
        mainHandler.post(runnable);
    }
}
