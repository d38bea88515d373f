/*
 * Passes the LimitFlowView refresh callback on to the page's errorLayoutOnClick, so a retry from
 * that view runs the same handling as a tap on the error layout.
 */
package com.dangdang.business.product.activity;

import com.dangdang.buy2.widget.LimitFlowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorRetryListener implements LimitFlowView.RefreshCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicProductActivity activity;

	ErrorRetryListener(MagicProductActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2078, new Class[0], Void.TYPE).isSupported) {
			this.activity.errorLayoutOnClick();
		}
	}
}
