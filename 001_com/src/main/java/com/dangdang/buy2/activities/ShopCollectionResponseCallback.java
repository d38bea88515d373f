/*
 * Completion callback for a ShopCollectRequest2 made from ShopCollectionActivity. The request
 * checks its own response and shows any message; after a passing check the UI work is handed to
 * ShopCollectionUiUpdateRunnable on the UI thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ShopCollectRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionResponseCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ShopCollectionActivity activity;
	final ShopCollectRequest2 response;

	ShopCollectionResponseCallback(ShopCollectionActivity activity2, ShopCollectRequest2 responserequest) {
		activity = activity2;
		response = responserequest;
	}

	@Override
   public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6583, new Class[0], Void.TYPE)
             .isSupported) {
			return;
      }
		// When the check fails nothing more is done here, and any message is left to
		// checkResponseAndShowMsg.
		if (this.response.checkResponseAndShowMsg(this.activity.context)) {
			// The runnable reads the activity and response back through this callback instance, so
			// both fields must stay set.
			this.activity.runOnUiThread(new ShopCollectionUiUpdateRunnable(this));
		}
   }
}
