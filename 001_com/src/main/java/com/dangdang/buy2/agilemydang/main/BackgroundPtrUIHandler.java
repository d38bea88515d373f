/*
 * Swaps the owning fragment's status bar background as the pull-to-refresh header moves: after the
 * base Lottie handler reacts, a reset shows the fragment's top bitmap and a refresh prepare shows
 * its bottom bitmap, which BitmapCallback fills.
 */
package com.dangdang.buy2.agilemydang.main;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.dangdang.buy2.widget.lottie.LottiePtrUIHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class BackgroundPtrUIHandler extends LottiePtrUIHandler {
	/**
	 * Each method asks PatchProxy first; when it reports the call as supported, the body is
	 * skipped.
	 */
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDFragment fragment;

	BackgroundPtrUIHandler(AgileMYDDFragment agileMYDDFragment, Context context) {
		super(context);
		fragment = agileMYDDFragment;
	}

	@Override
	public final void onUIReset(PtrFrameLayout ptrFrameLayout) {
		if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, changeRedirect, false, 6401, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onUIReset(ptrFrameLayout);
		// Until the fragment has both the view and the bitmap, the status bar keeps its current
		// background.
		if (fragment.statusBarView != null && fragment.topBitmap != null) {
			fragment.statusBarView.setBackgroundDrawable(new BitmapDrawable(fragment.topBitmap));
		}
	}

	@Override
	public final void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
		if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, changeRedirect, false, 6402, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onUIRefreshPrepare(ptrFrameLayout);
		if (fragment.statusBarView != null && fragment.bottomBitmap != null) {
			fragment.statusBarView.setBackgroundDrawable(new BitmapDrawable(fragment.bottomBitmap));
		}
	}
}
