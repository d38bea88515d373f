/*
 * When the Lottie refresh animation asks for a reload, runs the base reload handling and then has
 * the fragment refresh its data through refreshData2.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.buy2.widget.lottie.AbstractLottieListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshAnimationListener extends AbstractLottieListener {
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDFragment fragment;

	RefreshAnimationListener(AgileMYDDFragment agileMYDDFragment) {
		super();
		fragment = agileMYDDFragment;
	}

	@Override
	public final void onReload() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6407, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The base listener's reload handling runs before the data refresh starts.
		super.onReload();
		fragment.refreshData2();
	}
}
