/*
 * Collects named log events and tracks foreground time. Callers share one instance from
 * getInstance, call onStart and onStop as screens start and stop, and add events, which are posted
 * to one background Handler thread as EventRecordTask jobs. Queued events are drained into
 * EventUploader in batches when a task finds the queue large enough, when the last screen stops,
 * or on each TimeUpdateTask tick during a session. The task classes read and update lastTickTime,
 * sessionStart, timing, accumulatedTime, eventQueue and uploader directly, which is why those
 * fields are package-visible.
 */
package com.dangdang.core.log;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dangdang.core.event.BackgroundExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@NBSInstrumented
public class Countly {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile Countly instance = null;
    private static long sessionStartTime;
    /**
     * Static single Looper thread named countly; event records and the session stop run there one
     * at a time, in posting order.
     */
    private static Handler handler;
    long lastTickTime;
    long sessionStart;
    EventUploader uploader;
    /**
     * True from the first onStart until the last onStop's SessionStopTask runs; TimeUpdateTask
     * adds time only while it is set.
     */
    boolean timing;
    double accumulatedTime;
    /**
     * Starts minus stops; a session begins when this goes from 0 to 1 and ends when it returns to
     * 0.
     */
    private int activityCount;
    private EventStore storage;
    EventQueue eventQueue;

    public static Countly getInstance(Context context) {
        // When PatchProxy reports the call as supported, the method returns the proxy's result
        // instead of running the code below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24301, new Class[]{Context.class}, Countly.class);
        if (proxy.isSupported) {
            return (Countly) proxy.result;
        }
        if (instance == null) {
            synchronized (Countly.class) {
                if (instance == null) {
                    instance = new Countly(context);
                }
            }
        }
        return instance;
    }

    public static void resetSessionTime() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sessionStartTime = System.currentTimeMillis();
    }

    public static int getElapsedMillis() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24303, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // The difference is cast to int, so a span above 2,147,483,647 ms (about 24.8 days) wraps
        // negative.
        return (int) (System.currentTimeMillis() - sessionStartTime);
    }

    private Countly(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("valid context is required");
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        Context applicationContext = context.getApplicationContext();
        uploader = new EventUploader();
        BackgroundExecutor.getInstance().schedulePeriodically(new TimeUpdateTask(this));
        timing = false;
        accumulatedTime = 0.0;
        activityCount = 0;
        // eventQueue is still null in a new object, so these are always built here; the uploader
        // needs its store before any saveConnection call.
        if (eventQueue == null) {
            storage = new EventStore(applicationContext);
            uploader.setStore(storage);
            eventQueue = new EventQueue(storage);
        }
        HandlerThread handlerThread = new HandlerThread("countly");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // builder is always an OkHttpClient.Builder, so the client comes from
        // NBSOkHttp3Instrumentation.builderInit with the timeouts set above.
        uploader.configure(applicationContext, !(builder instanceof OkHttpClient.Builder) ? builder.build() : NBSOkHttp3Instrumentation.builderInit(builder));
    }

    public final void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activityCount++;
        sessionStartTime = System.currentTimeMillis();
        // Only the start that takes the count from 0 to 1 records the start time and turns timing
        // on; a second start returns here.
        if (activityCount != 1 || PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        lastTickTime = System.currentTimeMillis();
        sessionStart = lastTickTime;
        timing = true;
    }

    public final void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (eventQueue == null) {
            throw new IllegalStateException("init must be called before onStop");
        }
        // A stop without a matching start is only logged; the count is still decremented.
        if (activityCount == 0) {
            DebugLog.debug("IllegalStateException,activityCount == 0");
        }
        activityCount--;
        // Only the stop that brings the count back to 0 posts the session end.
        if (activityCount != 0 || PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SessionStopTask sessionStopTask = new SessionStopTask(this);
        handler.post(sessionStopTask);
    }

    public final void addEvent(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 24308, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addEventAndFlush(str, 0);
    }

    public final void addEventAndFlush(String str, int i) {
        if (PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, 24309, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        EventRecordTask eventRecordTask = new EventRecordTask(this, str, i);
        // The constructor normally sets handler; if it is null, the same kind of thread is created
        // here.
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("countly");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        handler.post(eventRecordTask);
    }
}
