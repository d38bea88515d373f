/*
 * Applies a finished splash-product page on the UI thread. Products are added only when the
 * response is valid, then the footer is removed or shown according to the request's page counters.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SplashProductUpdateTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final SplashProductCallback parentCallback;

	 SplashProductUpdateTask(SplashProductCallback callback) {
		super();
		this.parentCallback = callback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3228, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (parentCallback.activity.pagedRequest.checkResponseAndShowMsg(parentCallback.activity.activityContext)) {
			ActivitySplashProduct.addEntries(parentCallback.activity, parentCallback.activity.pagedRequest.getProducts());
		}
		// Once pageNum reaches pageMax the footer is taken off the list; these page checks run
		// even after an invalid response.
		if(parentCallback.activity.pagedRequest.pageNum >= parentCallback.activity.pagedRequest.pageMax){
			parentCallback.activity.listView.removeFooterView(parentCallback.activity.footerView);
		}
		if(parentCallback.activity.pagedRequest.pageNum == 0){
			parentCallback.activity.footerView.setVisibility(View.VISIBLE);
		}
	}
}
