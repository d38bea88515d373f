/*
 * Clears the running animation from the fragment's account history layout once that animation
 * ends, and leaves the layout's visibility as it is. Start and repeat events are ignored.
 */
package com.dangdang.verify.fragment;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindWXLoginClearAnimListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindWXLoginFragment fragment;

    BindWXLoginClearAnimListener(BindWXLoginFragment bindWXLoginFragment) {
        this.fragment = bindWXLoginFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // When a Robust patch handles this call, isSupported is true and the patched code replaces
        // the body below.
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 39368, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.accountHistoryLayout.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
