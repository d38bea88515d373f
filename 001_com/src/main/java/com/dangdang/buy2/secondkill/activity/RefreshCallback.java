/*
 * Handles the buying-progress response from productRequest. On success it merges the progress data
 * into productList. Whatever the outcome, it then shows productList, so the products still appear
 * when the progress request fails.
 */
package com.dangdang.buy2.secondkill.activity;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BrandSecondKillActivity activity;

	RefreshCallback(BrandSecondKillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18851, new Class[0], Void.TYPE).isSupported) {
			if (this.activity.productRequest.checkResponse()) {
				if (this.activity.hasMoreFlag) {
					this.activity.ptrFrame.refreshComplete();
					this.activity.adapter.clear();
				}

				this.activity.extraJson = this.activity.productRequest.getProducts();
				this.activity.updateProgress(this.activity.productList, this.activity.extraJson);
			}

			this.activity.hasMoreFlag = false;
			this.activity.prepareProductList();
			this.activity.showProducts(this.activity.productList);
			// extraJson holds the response only until showProducts has run.
			this.activity.extraJson = null;
		}
	}
}
