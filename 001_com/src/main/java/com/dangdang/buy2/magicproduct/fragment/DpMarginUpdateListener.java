/*
 * Does the same frame-by-frame margin update as the bottom margin listener, but sends the layout
 * request to the fragment's talk view. The animated float becomes the right margin and the bottom
 * margin stays at 10 dp.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DpMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicMenuDialogFragment fragment;
    final LinearLayout.LayoutParams params;

    DpMarginUpdateListener(MagicMenuDialogFragment paramMagicMenuDialogFragment, LinearLayout.LayoutParams paramLayoutParams) {
        fragment = paramMagicMenuDialogFragment;
        params = paramLayoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator paramValueAnimator) {
        if (PatchProxy.proxy(new Object[]{paramValueAnimator}, this, patchRedirect, false, 18497, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float f = ((Float)paramValueAnimator.getAnimatedValue()).floatValue();
        // The cast truncates, so an animated value of 40.9 sets a 40 px right margin.
        params.setMargins(0, 0, (int)f, DensityUtils.dpToPx(fragment.context, 10.0F));
        // The talk view must lay out again for the changed params to show.
        fragment.talkView.requestLayout();
    }
}
