/*
 * Fills an activity's recommendation list from a finished product-list request. When the callback
 * fires, the activity must be alive, have a context and hold a valid response before the old
 * recommendations are replaced, the title shown and the adapter refreshed.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.BangProductListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 展示图书编码的回调.
 * 
 */
public final class BookCodeCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final ActivationBookCodeActivity activity;
	final BangProductListRequest response;

	BookCodeCallback(ActivationBookCodeActivity activationBookCodeActivity,
			BangProductListRequest bookCodeResponse) {
		super();
		this.activity = activationBookCodeActivity;
		this.response = bookCodeResponse;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2866, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Nothing is touched unless the activity is still alive.
		if(!activity.isActivityAlive()){
			return;
		}
			if (activity.mContext != null && response.checkResponse()) {
				// The list is cleared on every valid response, even one that carries no
				// recommendations.
				activity.recommendList.clear();
				if (response.getRecommendedProducts() != null && !response.getRecommendedProducts().isEmpty()) {
					activity.recommendTitle.setVisibility(View.VISIBLE);
					activity.recommendList.addAll(response.getRecommendedProducts());
					activity.adapter.notifyDataSetChanged();
				}
			}
	}
}
