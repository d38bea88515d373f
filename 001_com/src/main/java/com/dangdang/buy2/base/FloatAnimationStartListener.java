/*
 * Chains a second animation onto a first: when the listened animation starts, the stored animation
 * begins on the fragment's leftPanel, so both play together.
 */
package com.dangdang.buy2.base;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloatAnimationStartListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseFloatFragment fragment;
    final Animation animation;

    FloatAnimationStartListener(BaseFloatFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;

    }

    /**
     * The parameter is the animation being listened to, not the stored field; only the field is
     * started on leftPanel, and starting the parameter itself here would restart it.
     */
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 6867, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        (this.fragment).leftPanel.startAnimation(this.animation);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * Keeps the view of the listened animation at its final transform.
     */
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 6868, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        animation.setFillAfter(true);
    }
}
