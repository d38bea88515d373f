/*
 * Keeps one process-wide countdown made of a synchronized list of AgileOrderItem values, a
 * synchronized list of tick listeners, and a TimerScheduler that runs a CountdownTask. Each timer
 * run posts a CountdownTick to the UI thread through the stored context. The tick lowers every
 * item's remainingSeconds and then calls the listeners. The timer starts in the constructor and is
 * only created while mTimer is null. destroy cancels it, drops both lists and clears the
 * singleton, so the next getInstance builds a new manager.
 */
package com.dangdang.buy2.agilemydang.support;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileOrderItem;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.TimerScheduler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 倒计时管理
 *
 */
public class CountdownManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static CountdownManager instance;

    /**
     * CountdownTask casts this to Activity to reach the UI thread. The context given to the first
     * getInstance call must therefore be an Activity for ticks to run.
     */
    Context context;

    private TimerScheduler mTimer;

    private CountdownManager(Context context) {
        mTimer = null;
        this.context = context;
        // These replace the lists already created by the field initializers, which run before this
        // constructor body.
        countdownItems = Collections.synchronizedList(new ArrayList<AgileOrderItem>());
        tickListeners = Collections.synchronizedList(new ArrayList<ResultCallback2<Long>>());

        startTimer();
    }

    /**
     * 倒计时数据集
     */
    List<AgileOrderItem> countdownItems = Collections.synchronizedList(new ArrayList<AgileOrderItem>());

    /**
     * 向集合中增加一个倒计时项
     */
    public final void addItem(AgileOrderItem countdown) {
        if (PatchProxy.proxy(new Object[]{countdown}, this, changeQuickRedirect, false, 6560, new Class[]{AgileOrderItem.class}, void.class).isSupported) {
            return;
        }
        // contains uses equals, so an item equal to one already in the list is not added a second
        // time.
        if (countdownItems.contains(countdown)) {
            return;
        }

        countdownItems.add(countdown);
    }

    /**
     * 监听倒计时通知
     */
    public List<ResultCallback2<Long>> tickListeners = Collections.synchronizedList(new ArrayList<ResultCallback2<Long>>());

    /**
     * 添加倒计时监听; a listener already registered is not added twice.
     */
    public final void addListener(final ResultCallback2<Long> callback) {
        if (!tickListeners.contains(callback)) {
            tickListeners.add(callback);
        }
        // startTimer returns at once while a timer exists, so this only schedules one when mTimer
        // is null.
        startTimer();
    }

    /**
     * 移除倒计时监听
     */
    public final void removeListener(final ResultCallback2<Long> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 6562, new Class[]{ResultCallback2.class}, void.class).isSupported) {
            return;
        }
        if (tickListeners.contains(callback)) {
            tickListeners.remove(callback);
        }

        startTimer();
    }

    public static CountdownManager getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 6563,
                new Class[]{Context.class}, CountdownManager.class);
        if (result.isSupported) {
            return (CountdownManager) result.result;
        }
        // The first caller's context is kept. Later contexts are ignored until destroy resets
        // instance.
        if (instance == null) {
            instance = new CountdownManager(context);
        }

        return instance;
    }

    /**
     * 开启倒计时
     */
    private void startTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6564, new Class[0], void.class).isSupported) {
            return;
        }
        // Prevents a second CountdownTask from being scheduled on this manager.
        if (mTimer != null) {
            return;
        }
        // The scheduler is built with 0L and 1000L, and the task it runs is bound to this manager.
        mTimer = new TimerScheduler(0L, 1000L);
        mTimer.schedule(new CountdownTask(this));
    }

    public final void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6565, new Class[0], void.class).isSupported) {
            return;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        countdownItems = null;

        tickListeners = null;

        // Clearing instance lets the next getInstance create a new manager with fresh lists and a
        // new timer.
        instance = null;

        // With the context gone, a CountdownTask that still runs skips posting ticks.
        this.context = null;
    }
}
