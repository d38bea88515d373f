/*
 * Hides the activity's bottom bar when an animation ends, so the bar stays on screen while it
 * animates out and leaves the layout only at the end.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final RichDiscoveryActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    HideViewAnimatorListener(RichDiscoveryActivity richDiscoveryActivity) {
        this.activity = richDiscoveryActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 27949, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            super.onAnimationEnd(animator);
            if (this.activity.bottomBar != null) {
                // 8 is View.GONE, so the bar takes no layout space afterwards; the null check
                // covers a bar that was never set.
                this.activity.bottomBar.setVisibility(8);
            }
        }
    }
}
