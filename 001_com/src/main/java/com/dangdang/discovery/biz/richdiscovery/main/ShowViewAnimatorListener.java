/*
 * Makes the activity's bottom bar visible as soon as an animation starts, so the bar is on screen
 * for the whole animation.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowViewAnimatorListener extends AnimatorListenerAdapter {
    final RichDiscoveryActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    ShowViewAnimatorListener(RichDiscoveryActivity richDiscoveryActivity) {
        this.activity = richDiscoveryActivity;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 27948, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            super.onAnimationStart(animator);
            if (this.activity.bottomBar != null) {
                // 0 is View.VISIBLE; the null check skips a bar that was never set.
                this.activity.bottomBar.setVisibility(0);
            }
        }
    }
}
