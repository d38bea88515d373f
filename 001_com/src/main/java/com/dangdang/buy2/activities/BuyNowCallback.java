/*
 * Ends the one-click buy flow of ActivityBuyNow. When OneClickBuyRequest passes checkResponse, it
 * opens SettleH5Activity through UrlRouter with the activity's shopId. In either case the buy-now
 * activity then finishes.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 快速购买后的回调函数 
 *
 */
public final class BuyNowCallback implements ApiRequest2.RequestCallback {

	/*redirect flag*/
	public static ChangeQuickRedirect patchRedirect;
	
	final ActivityBuyNow activity;// buy now activity
	final OneClickBuyRequest checkResponse;// 快速购买请求
	
	BuyNowCallback(ActivityBuyNow activity, OneClickBuyRequest checkResponse) {
		this.activity = activity;
		this.checkResponse = checkResponse;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3032, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (checkResponse.checkResponse()) {
			Intent intent;
			intent = new Intent(this.activity, SettleH5Activity.class);
			// The settlement page receives the shop as the shop_id extra.
			intent.putExtra("shop_id", this.activity.shopId);
			UrlRouter.startActivity(this.activity, intent);
		}
		// Finishing also happens when the check fails, so a rejected purchase leaves the page
		// without opening settlement.
		this.activity.finish();
	}

}
