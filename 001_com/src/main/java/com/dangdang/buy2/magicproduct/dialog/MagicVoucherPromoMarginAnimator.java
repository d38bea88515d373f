/*
 * Serves as a per-frame listener that writes the animator's current int value into the top margin
 * of the fragment's titleContainer and requests a relayout. It also keeps the cast params in
 * fragment.containerParams.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MagicVoucherPromoMarginAnimator implements ValueAnimator.AnimatorUpdateListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final MagicVoucherPromoDialogFragment fragment;

	MagicVoucherPromoMarginAnimator(MagicVoucherPromoDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		if (!PatchProxy.proxy(new Object[] { animation }, this, changeQuickRedirect, false, 15387,
				new Class[] { ValueAnimator.class }, Void.TYPE).isSupported) {
			// The animator must produce Integer values, or this cast throws.
			int top = (Integer) animation.getAnimatedValue();
			// A frame is skipped while the container has no layout params yet.
			if (fragment.titleContainer.getLayoutParams() != null) {
				// The cast needs titleContainer to sit inside a RelativeLayout.
				fragment.containerParams = (RelativeLayout.LayoutParams) fragment.titleContainer.getLayoutParams();
				fragment.containerParams.topMargin = top;
				fragment.titleContainer.requestLayout();
			}
		}
	}
}
