/*
 * Spreads a loaded header image over the fragment's header, title bar and status bar, but only
 * while the fragment is still attached. The image is scaled first. A strip as tall as the status
 * bar is then cut from its top and kept as the bottom bitmap that BackgroundPtrUIHandler shows
 * while a refresh is prepared.
 */
package com.dangdang.buy2.agilemydang.main;

import android.content.Context;
import android.graphics.Bitmap;

import com.dangdang.business.image.BitmapLoader;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BitmapCallback implements BitmapLoader.ImageCallback {
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDFragment fragment;

	BitmapCallback(AgileMYDDFragment agileMYDDFragment) {
		fragment = agileMYDDFragment;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String str) {
		// The result is dropped if the activity is gone or finishing, or if the fragment's view no
		// longer exists.
		if (PatchProxy.proxy(new Object[]{bitmap, str}, this, changeRedirect, false, 6408, new Class[]{Bitmap.class, String.class}, Void.TYPE).isSupported || fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getView() == null) {
			return;
		}
		if (bitmap != null) {
			StatusBarUtil.setStatusBarTransparent(fragment.getActivity());
			Bitmap scaleBitmap = fragment.scaleBitmap(bitmap);
			if (scaleBitmap != null) {
				if (fragment.headerScaler != null) {
					fragment.headerScaler.setBackgroundBitmap(scaleBitmap);
				}
				fragment.bottomBitmap = Bitmap.createBitmap(scaleBitmap, 0, 0, scaleBitmap.getWidth(), StatusBarUtil.getStatusBarHeight((Context) fragment.context2));
				fragment.applyHeaderBitmap(scaleBitmap);
				fragment.applyTitleBitmap(scaleBitmap);
				fragment.applyStatusBarBitmap(scaleBitmap);
			}
		}
	}
}
