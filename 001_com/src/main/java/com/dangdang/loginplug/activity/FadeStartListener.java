/*
 * Animation listener that clears the animation from LoginActivity.accountLayout once an animation
 * ends. The start and repeat callbacks do nothing.
 */
package com.dangdang.loginplug.activity;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FadeStartListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect robustRedirect;
    final LoginActivity activity;

    FadeStartListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, robustRedirect, false, 31155, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // clearAnimation detaches the ended animation from the view. Any fill-after
            // transformation it left no longer affects how accountLayout is drawn.
            activity.accountLayout.clearAnimation();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
