/*
 * Fades in a translucent mask behind the pick-address container when the container's view
 * animation starts. Only onAnimationStart has a body, and end and repeat events do nothing. The
 * mask is given a half-transparent black background and its alpha is animated from 0 to 1 over 300
 * ms.
 */
package com.dangdang.buy2.address.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.animation.Animation;

import com.dangdang.buy2.magicproduct.main.MagicProductActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PickAddressAnimationListener implements Animation.AnimationListener
{

    final PickAddressContainerFragment fragment;
    public static ChangeQuickRedirect patchRedirect;

    PickAddressAnimationListener(PickAddressContainerFragment pickaddresscontainerfragment)
    {
        fragment = pickaddresscontainerfragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        if(PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 6039, new Class[]{Animation.class}, Void.TYPE).isSupported){
            return;
        }
        // Skipped when there is no mask view or when the host activity is a MagicProductActivity.
        // In those cases the mask keeps whatever background and alpha it already had.
        if(fragment.maskView != null && !(fragment.getActivity() instanceof MagicProductActivity))
        {
            // The color is ARGB: alpha 0x80 (128 of 255, about 50%) over black.
            fragment.maskView.setBackgroundColor(Color.parseColor("#80000000"));
            // The color is set before alpha starts at 0, so the dim appears gradually instead of
            // flashing in at full strength.
            ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.maskView, "alpha", new float[] {
                0.0F, 1.0F
            });
            animator.setDuration(300L);
            animator.start();
        }
    }
}
