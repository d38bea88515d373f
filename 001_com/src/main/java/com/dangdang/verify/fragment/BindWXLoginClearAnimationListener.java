/*
 * Animation listener that, when an animation ends, clears any animation still attached to the
 * fragment's history panel; start and repeat events are ignored.
 */
package com.dangdang.verify.fragment;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindWXLoginClearAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindWXLoginFragment fragment;

    BindWXLoginClearAnimationListener(BindWXLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // do nothing
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 33887, new Class[]{Animation.class}, void.class).isSupported) {
            return;
        }
        // This only detaches the finished animation and leaves the panel's visibility as it is,
        // whereas the hide listener also sets the panel and overlay to GONE.
        fragment.historyPanel.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // do nothing
    }
}
