/*
 * Animates a right margin. On each animator frame it writes the current animated value into the
 * held layout params as the right margin, keeps a 10 dp bottom margin, and asks the fragment's top
 * view to lay out again.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BottomDpMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicMenuDialogFragment fragment;
    final LinearLayout.LayoutParams params;

    BottomDpMarginUpdateListener(MagicMenuDialogFragment paramMagicMenuDialogFragment, LinearLayout.LayoutParams paramLayoutParams) {
        fragment = paramMagicMenuDialogFragment;
        params = paramLayoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator paramValueAnimator) {
        if (PatchProxy.proxy(new Object[]{paramValueAnimator}, this, patchRedirect, false, 18498, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float f = ((Float)paramValueAnimator.getAnimatedValue()).floatValue();
        // The float is truncated rather than rounded, so 12.7 becomes a 12 px right margin. Left
        // and top are reset to 0 on every frame.
        params.setMargins(0, 0, (int)f, DensityUtils.dpToPx(fragment.context, 10.0F));
        // Changing the params alone does not start a new layout pass, so without this request the
        // margin would not move on screen.
        fragment.topView.requestLayout();
    }
}
