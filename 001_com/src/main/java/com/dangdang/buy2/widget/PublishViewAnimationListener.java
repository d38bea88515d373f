/*
 * Finishes a publish view's animation. When the animation ends it sets the plus image's
 * visibility, hides the publish view unless told to keep it visible, and clears the animation from
 * the target view.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishViewAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;

    final boolean keepVisible;
    final PublishView publishView;
    final View target;

    PublishViewAnimationListener(PublishView publishView, View target) {
        this.publishView = publishView;
        // The only constructor fixes keepVisible at false, so listeners built here take the hiding
        // branch.
        this.keepVisible = false;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 25778, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        if (keepVisible) {
            publishView.plusImage.setVisibility(View.VISIBLE);
        } else {
            publishView.plusImage.setVisibility(View.GONE);
            publishView.setVisibility(View.GONE);
        }
        // Clearing detaches the finished animation from target so it is not kept on the view.
        target.clearAnimation();
    }

}
