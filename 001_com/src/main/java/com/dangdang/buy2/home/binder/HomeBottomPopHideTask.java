/*
 * A Runnable that hides the home bottom pop-up if it is still visible. It uses the same hide path
 * as a tap on the pop-up.
 */
package com.dangdang.buy2.home.binder;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeBottomPopHideTask implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final HomeBottomPopBinder binder;

	HomeBottomPopHideTask(HomeBottomPopBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13852, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// If the view is no longer visible, run does nothing, so running it after the pop-up was
		// hidden has no effect.
		if (ViewUtils.isVisible(binder.popView)) {
			// 注意此处调用的是主动隐藏方法
			HomeBottomPopBinder.hidePopView(binder);
		}
	}
}
