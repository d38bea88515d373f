/*
 * After a one-click-buy request answers well, opens SettleH5Activity with source page id 1030, the
 * order's shop id and a flag marking that it came from the detail page.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class H5SettleCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OneClickBuyRequest response;
    final OrderDetailActivity activity;
    H5SettleCallback(OrderDetailActivity activity, OneClickBuyRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // A failed response returns silently, just like a patched call, and nothing is opened.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4422, new Class[0], Void.TYPE).isSupported || !this.response.checkResponse()) {
            return;
        }
        Intent intent = new Intent(this.activity, SettleH5Activity.class);
        String shop_id = this.activity.orderInfo.getShopId();
        intent.putExtra("sourcePageId", 1030);
        // Null, empty and "0" all become the shop id "0"; for example, an order with shop id ""
        // sends "0". Any other value passes through unchanged.
        if (shop_id == null || "".equals(shop_id) || "0".equals(shop_id)) {
            intent.putExtra("shop_id", "0");
        } else {
            intent.putExtra("shop_id", shop_id);
        }
        intent.putExtra("isFromDetailForH5Settle", true);
        PageNavigator.startActivityWithSource(this.activity, intent);
    }
}
