/*
 * Animates the held layout params' right margin from the animator's value on each frame and has
 * the fragment's recycler view lay out again. Unlike the talk and top listeners, it sets every
 * other margin to 0, bottom included.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicMenuDialogFragment fragment;
    final LinearLayout.LayoutParams params;

    MarginUpdateListener(MagicMenuDialogFragment paramMagicMenuDialogFragment, LinearLayout.LayoutParams paramLayoutParams) {
        fragment = paramMagicMenuDialogFragment;
        params = paramLayoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator paramValueAnimator) {
        if (PatchProxy.proxy(new Object[]{paramValueAnimator}, this, patchRedirect, false, 18496, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float f = ((Float)paramValueAnimator.getAnimatedValue()).floatValue();
        // The cast truncates, so 8.6 becomes an 8 px right margin.
        params.setMargins(0, 0, (int)f, 0);
        fragment.recyclerView.requestLayout();
    }
}
