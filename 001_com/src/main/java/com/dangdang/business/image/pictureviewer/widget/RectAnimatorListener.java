/*
 * Copies six named values from a multi-property animator into the view's transform on each frame,
 * then invalidates the view so the next draw uses them. The names must match the ones the animator
 * was built with. Alpha is read as an Integer and the other five as Float, so a type mismatch
 * throws at the cast.
 */
package com.dangdang.business.image.pictureviewer.widget;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RectAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final ZoomImageView view;

    RectAnimatorListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // When a Robust patch claims this call, isSupported is true and the patched code runs
        // instead of the body below.
        if (!PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 1716, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            this.view.transform.alpha = (Integer)animator.getAnimatedValue("animAlpha");
            this.view.transform.scale = (Float)animator.getAnimatedValue("animScale");
            this.view.transform.left = (Float)animator.getAnimatedValue("animLeft");
            this.view.transform.top = (Float)animator.getAnimatedValue("animTop");
            this.view.transform.width = (Float)animator.getAnimatedValue("animWidth");
            this.view.transform.height = (Float)animator.getAnimatedValue("animHeight");
            this.view.invalidate();
        }
    }
}
