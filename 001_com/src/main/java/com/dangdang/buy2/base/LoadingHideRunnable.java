/*
 * Runnable that removes a NormalActivity's loading view from its window's decor view and clears
 * the activity's reference to it.
 */
package com.dangdang.buy2.base;

import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadingHideRunnable implements Runnable {

    final NormalActivity activity;
    final boolean force;

    LoadingHideRunnable(NormalActivity activity, boolean force) {
        this.activity = activity;
        this.force = force;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6953, new Class[0], void.class).isSupported) {
            return;
        }
        try {
            // Removal needs an existing view and a set shown flag; force lets it go ahead even
            // while the activity is finishing.
            if ((force || !activity.isFinishing()) && (activity.mLoadingView != null)
                    && activity.isLoadingShow) {
                ((ViewGroup) activity.getWindow().getDecorView()).removeView(activity.mLoadingView);
                activity.mLoadingView = null;
            }
        } catch (Exception e) {
            // If removal throws, the reference is still cleared so the next show inflates a fresh
            // view.
            activity.mLoadingView = null;
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
