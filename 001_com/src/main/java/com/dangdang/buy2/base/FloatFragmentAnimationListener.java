/*
 * Animation listener tied to one BaseFloatFragment. It ignores start and repeat, and when the
 * animation ends it keeps the final frame and then runs the fragment's init.
 */
package com.dangdang.buy2.base;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloatFragmentAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseFloatFragment fragment;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        // If the redirect reports the call as supported, neither the fill setting nor init runs.
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 8212, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }

        animation.setFillAfter(true);
        fragment.init();
    }

    /**
     * The fragment reference is held for as long as the listener lives.
     */
    FloatFragmentAnimationListener(BaseFloatFragment fragment) {
        this.fragment = fragment;
    }
}
