/*
 * End listener for the down animation set built in startDownAnimation. Once the button has slid
 * down and faded out it is set to GONE, the state startUpAnimation checks before playing again.
 * AnimatorSet also calls onAnimationEnd after cancel, so a cancelled slide-down hides the button
 * too.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDiscoveryActivity$4 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryActivity activity;

    RichDiscoveryActivity$4(RichDiscoveryActivity richDiscoveryActivity) {
        this.activity = richDiscoveryActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 32559,
                new Class[]{Animator.class}, void.class).isSupported) {
            return;
        }
        super.onAnimationEnd(animation);
        if (null != this.activity.mToTopImage) {
            this.activity.mToTopImage.setVisibility(View.GONE);
        }
    }
}
