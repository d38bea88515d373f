/*
 * Handles the first-page response of a ShopRecommendRequest for ShopRecommendActivity. The error
 * layout is hidden first, then shown again if the response fails its check or carries no GuanInfo
 * items. Otherwise the items are added to the activity's adapter.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ShopRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ShopRecommendFirstPageCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ShopRecommendActivity activity;
	final ShopRecommendRequest response;

	ShopRecommendFirstPageCallback(ShopRecommendActivity parentactivity, ShopRecommendRequest parentresponse) {
		activity = parentactivity;
		response = parentresponse;
	}

	@Override
   public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6596, new Class[0],
                Void.TYPE).isSupported) {
           return;
       }
		
       // A finishing activity gets no UI changes, so a late response is dropped here.
       if (this.activity.isFinishing()) {
       	  return;
       	}
       	this.activity.dismissErrorLayout();
         if (this.response.checkResponse()) {
         	List<GuanInfo> relatedHots = this.response.getGuanInfos();
           	// A null list and an empty list are both treated as an error page rather than shown as
           	// an empty list.
           	if ((relatedHots == null) || (relatedHots.isEmpty())) {
               this.activity.visibleErrorLayout();
             }
           	else {
           		// The new items go to the adapter through addAll, after whatever it already holds.
           		this.activity.adapter.addAll(relatedHots);
           	}
       	} else {
       		this.activity.visibleErrorLayout();
       	}
   }
}
