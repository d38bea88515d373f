/*
 * Shows the activity's maskView while an animation runs and hides it when the animation ends.
 * Cancel and repeat do nothing here. Android's Animator calls onAnimationEnd after a cancel, so a
 * cancelled animation still hides the mask.
 */
package com.dangdang.discovery.biz.home.activity;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DiscoveryAnimationListener implements Animator.AnimatorListener {

    final NewDiscoveryActivity activity;

    DiscoveryAnimationListener(NewDiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // When the Robust PatchProxy reports the call as supported, a hot patch has run instead
        // and the body is skipped; onAnimationEnd uses the same guard.
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 26579, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.maskView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 26580, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.maskView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    /**
     * Static hook that the PatchProxy guards in this class consult.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
