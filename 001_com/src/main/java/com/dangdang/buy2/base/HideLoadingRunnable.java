/*
 * Removes a NormalActivity's loading view from the window's decor view and nulls mLoadingView. It
 * acts only when a view exists and isLoadingShow is set. Unless force is true, the activity must
 * also not be finishing.
 */
package com.dangdang.buy2.base;

import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public  final class HideLoadingRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;

    final NormalActivity activity;

    final boolean force;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Example: with force=true the view is removed even while the activity finishes; with
            // force=false and isFinishing() true it is left in place.
            if ((this.force || !this.activity.isFinishing()) && this.activity.mLoadingView != null && this.activity.isLoadingShow) {
                ((ViewGroup) this.activity.getWindow().getDecorView()).removeView(this.activity.mLoadingView);
                this.activity.mLoadingView = null;
            }
        } catch (Exception e) {
            // On any exception the reference is still dropped, so the next show runnable sees null
            // and inflates a fresh view.
            this.activity.mLoadingView = null;
        }
    }

    HideLoadingRunnable(NormalActivity activity, boolean force) {
        super();
        this.activity = activity;
        this.force = force;
    }
}
