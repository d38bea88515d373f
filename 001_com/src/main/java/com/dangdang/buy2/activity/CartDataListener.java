/*
 * Callback for a CMS data request that, once the request finishes, hands the fetched data to the
 * tab's handler as message 1024.
 */
package com.dangdang.buy2.activity;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CmsDataRequest;

/** 
 * 获取购物车数据的回调
 */
final class CartDataListener implements ApiRequest.Callback {

    final ActivityMainTab tab;
    
	final CmsDataRequest data;
	
    CartDataListener(ActivityMainTab activitymaintab, CmsDataRequest cmsdatarequest) {
        tab = activitymaintab;
        data = cmsdatarequest;
    }

	@Override
	public final void onFinished() {
		// The handler decides what 1024 means; MainTabHandler reads it as CMS data, and a null
		// payload still refreshes the header.
		tab.tabHandler.sendMessage(tab.tabHandler.obtainMessage(1024, 
				data.getCmsData()));
	}
}
