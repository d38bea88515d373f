/*
 * Resizes the coupon block's label image once it has loaded. The view keeps its current height,
 * and its width is set to match the drawable's aspect ratio.
 */
package com.dangdang.buy2.home.binder;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponImageLoadCallback extends LoadListenerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	final HomeCouponBlockBinder binder;

	CouponImageLoadCallback(HomeCouponBlockBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onLoadCompleted(Drawable drawable) {
		if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 13880, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
			return;
		}
		if (drawable == null || binder.imageView == null) {
			return;
		}
		// 按图片宽高比调整宽度
		ViewGroup.LayoutParams params = binder.imageView.getLayoutParams();
		// Multiplying before dividing keeps integer precision. For example, height 40 with a
		// 120x60 drawable gives 40*120/60 = 80.
		params.width = params.height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
		binder.imageView.setLayoutParams(params);
	}
}
