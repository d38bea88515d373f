/*
 * Keeps the group-buy button's visibility in step with the animator that shows or hides it. When
 * showing, the button becomes visible at the start, so it is on screen while it animates in. At
 * the end it sends message 256 to the activity's handler3 after 5000 ms.
 */
package com.dangdang.buy2.magicproduct.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnimatorVisibilityListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductActivity activity;
    /**
     * True for the show animation, false for the hide animation.
     */
    final boolean visible;

    AnimatorVisibilityListener(MagicProductActivity magicProductActivity, boolean z) {
        this.activity = magicProductActivity;
        this.visible = z;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16001, new Class[]{Animator.class}, Void.TYPE).isSupported && this.visible) {
            ViewUtils.setVisibility(this.activity.groupBuyButton, 0);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16002, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            // A hiding button stays visible until the animation ends, so its exit animation can be
            // seen.
            if (!this.visible) {
                ViewUtils.setVisibility(this.activity.groupBuyButton, 8);
                return;
            }
            ViewUtils.setVisibility(this.activity.groupBuyButton, 0);
            // Setting visible again at the end covers a start callback that was skipped. The
            // delayed message is the only automatic hide this class schedules.
            this.activity.handler3.sendEmptyMessageDelayed(256, 5000);
        }
    }
}
