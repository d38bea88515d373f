/*
 * Records that the user touched the shop page: each ACTION_DOWN logs event 9000 for the delegate's
 * page.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopTouchListener implements View.OnTouchListener {
	public static ChangeQuickRedirect patchRedirect;
	final ShopMainViewDelegate delegate;

	ShopTouchListener(ShopMainViewDelegate viewDelegate) {
		delegate = viewDelegate;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { v, event }, this, patchRedirect, false, 23192, new Class[] { View.class, MotionEvent.class }, Boolean.TYPE);
		// A hot patch supplies the boolean result directly.
		if (result.isSupported)
			return ((Boolean) result.result).booleanValue();
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			AppLogger.logEvent(this.delegate.context, this.delegate.pageId, 9000, "", "", 0, "");
		// Returning false never consumes the event, so the view still handles the touch through
		// its own onTouchEvent.
		return false;
	}
}
