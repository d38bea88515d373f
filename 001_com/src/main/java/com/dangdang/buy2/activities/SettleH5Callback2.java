/*
 * Callback for a OneClickBuyRequest. On a valid response it starts SettleH5Activity through
 * UrlRouter, passing the source page id, the order's shop id and a flag marking the start as
 * coming from order detail.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SettleH5Callback2 implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect redirect;

    final OrderDetailNewlyActivity activity;
    final OneClickBuyRequest request;

    SettleH5Callback2(OrderDetailNewlyActivity activity, OneClickBuyRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // A failed response check returns without starting anything.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5706, new Class[0], Void.TYPE).isSupported || !this.request.checkResponse()) {
            return;
        }
        Intent intent = new Intent(this.activity, SettleH5Activity.class);
        String shop_id = this.activity.orderDetail.shop_id;
        intent.putExtra("sourcePageId", 1030);
        // A null, empty or "0" shop_id is sent as "0". For example, an empty string becomes "0",
        // while "123" passes through unchanged.
        if (shop_id == null || "".equals(shop_id) || "0".equals(shop_id)) {
            intent.putExtra("shop_id", "0");
        } else {
            intent.putExtra("shop_id", shop_id);
        }
        intent.putExtra("isFromDetailForH5Settle", true);
        UrlRouter.startActivity(this.activity, intent);
    }

}
