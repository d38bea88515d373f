/*
 * Applies a finished store-list request to the more-stores page: it sets the title from the
 * request's name, caches the returned list for the current tab, and passes it to that tab's
 * fragment when one exists.
 */
package com.dangdang.buy2.magicproduct.activity;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductMoreStoreActivity activity;

    StoreInfoCallback(ProductMoreStoreActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if( PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14970, new Class[0], Void.TYPE).isSupported ){
			return;
		}
		// A null or empty name falls back to the fixed title text.
		if (TextUtils.isEmpty(activity.storeRequest.name)) {
			activity.titleView.setText("更多在售商家");
		} else {
			activity.titleView.setText(activity.storeRequest.name);
		}
		// A descending list for tab 1 goes to allStores rather than the per-tab map, so the map's
		// entry for tab 1 is written only while ascending.
		if (activity.currentTab == 1 && !activity.ascending) { // 降序特殊处理
			activity.allStores = activity.storeRequest.productList;
		} else {
			activity.storesByTab.put(activity.currentTab, activity.storeRequest.productList);
		}
		// Requires both the fragment map and the current tab's fragment, since the list may arrive
		// before that fragment exists.
		if (activity.tabFragments != null && activity.tabFragments.get(activity.currentTab) != null) {
			activity.tabFragments.get(activity.currentTab).setStores(activity.storeRequest.productList);
		}
	}
}
