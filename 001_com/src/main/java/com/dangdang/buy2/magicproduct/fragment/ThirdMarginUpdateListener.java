/*
 * Animates the top view's right margin from a float ValueAnimator while keeping a fixed 10 dp
 * bottom margin.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * right margin的值变化回调
 */
public final class ThirdMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicMenuDialogFragment fragment;
    final LinearLayout.LayoutParams layoutParams;

    ThirdMarginUpdateListener(MagicMenuDialogFragment magicMenuDialogFragment, LinearLayout.LayoutParams layoutParams) {
        this.fragment = magicMenuDialogFragment;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 15515, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float value = (Float) animation.getAnimatedValue();
        // setMargins replaces all four sides, so the 10 dp bottom margin is converted again on
        // every frame, for example 30 px at density 3. The animated value is cut to an int.
        this.layoutParams.setMargins(0, 0, (int) value, DimensionUtil.dipToPx(this.fragment.context, 10.0f));
        // The relayout request on topView makes the new margins show. The params object alone does
        // not move the view.
        this.fragment.topView.requestLayout();
    }
}
