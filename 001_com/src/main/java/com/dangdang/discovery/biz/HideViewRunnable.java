/*
 * Runnable that hides the activity's tipsView and starts a 400 ms fade from full to zero opacity
 * on it.
 */
package com.dangdang.discovery.biz;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideViewRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;

    final RecommendListActivity activity;

    HideViewRunnable(RecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[]{}, this,
                patchRedirect, false, 25949, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        activity.tipsView.setVisibility(View.GONE);
        // AlphaAnimation(1.0f, 0f) runs from fully opaque to fully transparent over the 400
        // milliseconds set on the next line.
        Animation visibilityAnimation = new AlphaAnimation(1.0f, 0f);
        visibilityAnimation.setDuration(400);
        activity.tipsView.startAnimation(visibilityAnimation);
    }
}
