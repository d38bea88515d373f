/*
 * Animation callback that finishes hiding the slide-in panel. When the animation ends it clears
 * the animation from slideView and then sets both maskView and slideView to GONE. Start and repeat
 * events do nothing. Because the views are hidden only at the end, the panel stays visible while
 * it animates out.
 */
package com.dangdang.loginplug.activity;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect patchRedirect;
    final LoginActivity activity;

    HideAnimationListener(LoginActivity activity){
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see
     * android.view.animation.Animation.AnimationListener#onAnimationEnd(android
     * .view.animation.Animation)
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 36023, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The finished animation is dropped first so it no longer acts on the view once it leaves
        // the layout.
        activity.slideView.clearAnimation();
        activity.maskView.setVisibility(View.GONE);
        activity.slideView.setVisibility(View.GONE);
    }

    /* (non-Javadoc)
     * @see
     * android.view.animation.Animation.AnimationListener#onAnimationRepeat(android
     * .view.animation.Animation)
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    /* (non-Javadoc)
     * @see
     * android.view.animation.Animation.AnimationListener#onAnimationStart(android
     * .view.animation.Animation)
     */
    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
