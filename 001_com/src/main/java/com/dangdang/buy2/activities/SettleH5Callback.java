/*
 * After a OneClickBuyRequest succeeds, starts SettleH5Activity through UrlRouter. The intent
 * carries a source page id of 1030, the order's shop id and a flag marking the H5 settlement path.
 * A failed response check does nothing.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *  请求成功后打开H5结算页的Callback
 */
public final class SettleH5Callback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    /**
     * This is the request the callback was registered with, so its response state is checked
     * directly.
     */
    final OneClickBuyRequest request;

    SettleH5Callback(OrderDetailActivity activity,OneClickBuyRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5553, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(!this.request.checkResponse()) {
            return;
        }
        Intent intent = new Intent(activity , SettleH5Activity.class);
        String shop_id = this.activity.orderDetailList.shop_id;
        intent.putExtra("sourcePageId", 1030);
        // A null, empty or "0" shop_id is always sent as "0"; any other value, for example "123",
        // is passed as is.
        if(null == shop_id || "".equals(shop_id) || "0".equals(shop_id)) {
            intent.putExtra("shop_id", "0");
        } else {
            intent.putExtra("shop_id", shop_id);
        }
        /*为H5结算标记*/
        intent.putExtra("isFromDetailForH5Settle",true);
        UrlRouter.startActivity(activity, intent);
    }
}
