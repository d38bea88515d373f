/*
 * Handles a ShopRecommendMoreRequest response for ShopRecommendActivity in the same way as the
 * first-page callback. The error layout is hidden, then shown again on a failed check or an empty
 * result. Otherwise the new GuanInfo items are added to the adapter.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ShopRecommendMoreRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ShopRecommendSecondPageCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ShopRecommendActivity activity;
	final ShopRecommendMoreRequest response;

	ShopRecommendSecondPageCallback(ShopRecommendActivity parentActivity, ShopRecommendMoreRequest parentResponse) {
		activity = parentActivity;
		response = parentResponse;
	}

	@Override
   public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6597, new Class[0],
                Void.TYPE).isSupported) {
       return;
     }
     // No UI work is done once the activity is finishing.
     if (this.activity.isFinishing()) {
       return;
     }
     this.activity.dismissErrorLayout();
     if (this.response.checkResponse()) {
       List<GuanInfo> relatedHots = this.response.getGuanInfos();
       // An empty further page brings up the error layout as well, not only a failed request.
       if ((relatedHots == null) || (relatedHots.isEmpty())) {
         this.activity.visibleErrorLayout();
       } else {
           // New items are passed to the adapter's addAll, just as in the first-page callback.
           this.activity.adapter.addAll(relatedHots);
       }
     } else {
    	 this.activity.visibleErrorLayout();
     }
   }
}
