/*
 * Drives a search coupon floor: onItemChanged stores the coupon and starts a RecordTask for it,
 * onSelect schedules a delayed RefreshRunnable on a weak activity handler, and onHide sends the
 * user to claim the coupon or to log in. onShow cancels a pending refresh and marks the presenter
 * paused, and onRetry reschedules it 10 s later only when paused. onComplete cancels the task and
 * drops the handler, so it must be the last call. The context must be an Activity, since both the
 * constructor and onItemChanged cast it.
 */
package com.dangdang.buy2.legend.presenter;

import android.app.Activity;
import android.content.Context;

import com.dangdang.buy2.legend.contract.LegendViewCallback;
import com.dangdang.buy2.productlist.filter.RecordTask;
import com.dangdang.buy2.productlist.model.CouponModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.WeakActivityHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class SearchCouponPresenter implements LegendViewCallback {
    public static ChangeQuickRedirect patchRedirect;
    private RecordTask loadTask;
    /**
     * Set by onShow when it cancels the refresh; onRetry reads and clears it.
     */
    private boolean paused;
    private Context context;
    private CouponModel couponModel;
    private WeakActivityHandler handler;
    /**
     * Created lazily by onSelect and then reused, so removeCallbacks in onShow finds the same
     * instance that was posted.
     */
    private Runnable refreshRunnable;

    @Override
    public final void onItemChanged(CouponModel couponModel, boolean z) {
        if (PatchProxy.proxy(new Object[]{couponModel, new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, 14165, new Class[]{CouponModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.couponModel = couponModel;
        // Each call replaces loadTask with a new RecordTask; only the latest task is the one
        // onComplete cancels.
        this.loadTask = new RecordTask(new WeakReference((Activity) this.context));
        this.loadTask.execute(new CouponModel[]{couponModel});
    }

    public SearchCouponPresenter(Context context) {
        this.context = context;
        this.handler = new WeakActivityHandler((Activity) context);
    }

    @Override
    public final void onSelect(int delayMillis) {
        if (!PatchProxy.proxy(new Object[]{new Integer(delayMillis)}, this, patchRedirect, false, 14166, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Cancels any queued refresh first so only one is pending; example: onSelect(10000) at
            // t=0 and again at t=3000 leaves a single refresh due at t=13000.
            onShow();
            if (this.refreshRunnable == null) {
                this.refreshRunnable = new RefreshRunnable(this);
            }
            this.handler.postDelayed(this.refreshRunnable, (long) delayMillis);
        }
    }

    @Override
    public final void onShow() {
        // Does nothing until onSelect has created the runnable; once it exists, paused is set
        // whether or not a refresh was actually queued.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14167, new Class[0], Void.TYPE).isSupported && this.refreshRunnable != null) {
            this.paused = true;
            this.handler.removeCallbacks(this.refreshRunnable);
        }
    }

    @Override
    public final void onHide() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14168, new Class[0], Void.TYPE).isSupported) {
            // Without a coupon from onItemChanged there is nothing to claim.
            if (this.couponModel == null) {
                return;
            }
            onShow();
            // Logged-in users go to the coupon claim page with request code 201, others to login
            // with request code 200, so the two results arrive under distinct codes.
            if (AppPreferences.isUserLoggedIn(this.context)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("selfcouponget://id=").append(this.couponModel.couponId);
                UrlDispatcher.getInstance().route(this.context, stringBuilder.toString()).setTrackInfo("floor=搜索返券").setRequestCode(201).open();
                return;
            }
            UrlDispatcher.getInstance().route(this.context, "login://").setRequestCode(200).open();
        }
    }

    @Override
    public final void onRetry() {
        // paused is cleared after onSelect, because the onShow call inside onSelect sets it back
        // to true.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14169, new Class[0], Void.TYPE).isSupported && this.paused) {
            onSelect(10000);
            this.paused = false;
        }
    }

    @Override
    public final void onComplete() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14170, new Class[0], Void.TYPE).isSupported) {
            if (this.loadTask != null) {
                this.loadTask.cancel(true);
            }
            if (this.handler != null) {
                // Passing null removes every pending callback and message, including a queued
                // refresh.
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
        }
    }
}
