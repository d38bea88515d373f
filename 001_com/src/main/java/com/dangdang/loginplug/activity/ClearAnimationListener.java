/*
 * Animation callback for the login activity that acts only when an animation finishes, by clearing
 * the animation from the activity's slideView. Start and repeat events are ignored. Unlike the
 * hide listener, it leaves the visibility of slideView and maskView as it is.
 */
package com.dangdang.loginplug.activity;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect patchRedirect;
    final LoginActivity activity;

    ClearAnimationListener(LoginActivity activity){
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see
     * android.view.animation.Animation.AnimationListener#onAnimationEnd(android
     * .view.animation.Animation)
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // When PatchProxy reports that a hot-fix patch handles this call, the original body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 36022, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing here removes the finished animation so it no longer acts on slideView.
        activity.slideView.clearAnimation();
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
