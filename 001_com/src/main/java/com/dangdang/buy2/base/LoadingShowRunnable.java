/*
 * Runnable that shows a NormalActivity's loading view: the first time it inflates the activity's
 * custom layout and adds it full-size to the decor view, later it only makes the existing view
 * visible.
 */
package com.dangdang.buy2.base;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadingShowRunnable implements Runnable {

    final NormalActivity activity;

    LoadingShowRunnable(NormalActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6952, new Class[0], void.class).isSupported) {
            return;
        }
        try {
            // A null view means nothing was added yet or LoadingHideRunnable removed it, so a new
            // one is inflated.
            if (activity.mLoadingView == null && !activity.isFinishing()) {
                activity.mLoadingView = View.inflate(activity.mContext,
                        activity.getCustomLoadingView(), null);
                ((ViewGroup) activity.getWindow().getDecorView()).addView(activity.mLoadingView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            } else if ((!activity.isFinishing()) && (!activity.isLoadingShow)) {
                activity.mLoadingView.setVisibility(View.VISIBLE);
            }
            // The flag is set even when the activity is finishing and nothing was shown.
            activity.isLoadingShow = true;
        } catch (Exception e) {
            // ignore: the window may already be gone
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
