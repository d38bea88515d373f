/*
 * Fades in the color and size fragment's parent view behind a shadow background when the
 * fragment's view animation starts. Only onAnimationStart does any work; the end and repeat
 * callbacks are empty, so the alpha animation runs on its own once started.
 */
package com.dangdang.buy2.fragment;

import android.animation.ObjectAnimator;
import android.view.animation.Animation;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorSizeFragmentAnimListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect redirect;
    final ColorSizeFragment fragment;

    ColorSizeFragmentAnimListener(ColorSizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // When the Robust patch proxy reports the call as handled, the patched code has already
        // run and the original body is skipped; the same guard recurs in the other listeners here.
        if (PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 10566, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens while parentView is null.
        if (this.fragment.parentView != null) {
            this.fragment.parentView.setBackgroundColor(this.fragment.getResources().getColor(R.color.common_fragment_shadow_bg));
            // Alpha goes from fully transparent 0.0 to opaque 1.0 over the integer duration
            // resource, which ObjectAnimator reads as milliseconds.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.fragment.parentView, "alpha", 0.0f, 1.0f);
            ofFloat.setDuration((long) this.fragment.getResources().getInteger(R.integer.cart_fragment_anim_duration));
            ofFloat.start();
        }
    }
}
