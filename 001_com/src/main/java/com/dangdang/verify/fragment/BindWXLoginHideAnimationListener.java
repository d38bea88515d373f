/*
 * Animation listener that finishes hiding the history panel: at the end of the animation it
 * detaches the animation, then sets both the overlay and the history panel to GONE.
 */
package com.dangdang.verify.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindWXLoginHideAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindWXLoginFragment fragment;

    BindWXLoginHideAnimationListener(BindWXLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // do nothing
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 33886, new Class[]{Animation.class}, void.class).isSupported) {
            return;
        }
        // Visibility changes only once the animation has ended, so the animation can play out on
        // visible views; clearing it first drops the finished animation before the views go GONE.
        fragment.historyPanel.clearAnimation();
        fragment.overlay.setVisibility(View.GONE);
        fragment.historyPanel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // do nothing
    }
}
