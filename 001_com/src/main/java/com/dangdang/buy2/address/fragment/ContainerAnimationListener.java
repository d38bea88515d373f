/*
 * Hooks the start of the container fragment's Animation to colour the parent view and animate its
 * alpha from 0 to 1 over 300 ms. The end and repeat callbacks are left empty.
 */
package com.dangdang.buy2.address.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContainerAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect quickRedirect;
    final PickAddressContainerFragment fragment;

    ContainerAnimationListener(PickAddressContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Fades in a translucent backdrop, except on the magic product page
        if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 7138, new Class[]{Animation.class}, Void.TYPE).isSupported && this.fragment.parentView != null && !this.fragment.getActivity().getClass().getSimpleName().equals("MagicProductActivity")) {
            // #80000000 is black with alpha 0x80, 128 of 255, so about half opaque; the alpha
            // animation below then fades the whole view in, colour included.
            this.fragment.parentView.setBackgroundColor(Color.parseColor("#80000000"));
            ObjectAnimator aniColor = ObjectAnimator.ofFloat(this.fragment.parentView, "alpha", new float[]{0.0f, 1.0f});
            aniColor.setDuration(300);
            aniColor.start();
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
