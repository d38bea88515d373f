/*
 * Enter-animation listener set by BaseIMFragment. When the fragment's entry starts, it paints the
 * fragment's parent translucent black and fades that parent from invisible to opaque over 300 ms.
 * The end and repeat callbacks do nothing.
 */
package com.dangdang.buy2.im.ui.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;

    final BaseIMFragment fragment;

    FragmentAnimationListener(BaseIMFragment baseIMFragment) {
        fragment = baseIMFragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 12791,
                new Class[]{Animation.class}, void.class).isSupported) {
            return;
        }
        if (fragment.parentView != null) {
            // The fade animates the whole parent, so the dim and the fragment content appear
            // together; onDestroyView later resets this colour to transparent.
            fragment.parentView.setBackgroundColor(Color.parseColor("#80000000"));
            ObjectAnimator colorAnimator = ObjectAnimator.ofFloat(fragment.parentView, "alpha", new float[]{0.0f, 1.0f});
            colorAnimator.setDuration(300);
            colorAnimator.start();
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
