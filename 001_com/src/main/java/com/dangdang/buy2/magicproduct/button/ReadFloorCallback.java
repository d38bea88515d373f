/*
 * Once its request returns and the view is still valid, binds the Dangdu floor in the detail view
 * and logs an event for it. The response is never read, so the bind happens whether or not the
 * request succeeded.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReadFloorCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductDetailPresenter presenter;
	
	ReadFloorCallback(ProductDetailPresenter detailPresenter) {
		presenter = detailPresenter;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18873, new Class[0], Void.TYPE).isSupported) return;
		
		if (presenter.isViewInvalid()) return;

		presenter.getDetailView().bindDangduFloor();
		AppLogger.logEvent(presenter.getContext(), 1010, 6403, "", "", 0, "floor=当读楼层", "");
	}
}
