/*
 * Reacts to the end of a floating-panel animation by keeping its final state and then asking the
 * owning BaseFloatFragment to set up its views.
 */
package com.dangdang.buy2.base;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloatAnimationEndListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseFloatFragment fragment;

    FloatAnimationEndListener(BaseFloatFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * The fragment's view setup runs only once the animation has finished; if a Robust patch in
     * patchRedirect supports this call, the patch replaces the body.
     */
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 6866, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        animation.setFillAfter(true);
        this.fragment.setupViews();
    }
}
