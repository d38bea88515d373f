/*
 * Receives the result of a show-type request for the promotion activity and picks what the screen
 * does next. The request object is held so its parsed show type can be read once the callback
 * fires. Nothing happens unless the activity is flagged as isDdShop.
 */
package com.dangdang.buy2.shop;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.MixShopShowTypeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopPromotionDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ShopPromotionActivity activity;
    final MixShopShowTypeRequest data;

    ShopPromotionDataCallback(ShopPromotionActivity shopPromotionActivity, MixShopShowTypeRequest mixShopShowTypeRequest) {
        this.activity = shopPromotionActivity;
        this.data = mixShopShowTypeRequest;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When isDdShop is false the callback leaves the screen as it is.
        if (this.activity.isDdShop) {
            // A show type of "0" hides the error layout and loads shop data, and "1" opens the old
            // link. Any other value, including null, shows the error layout, because the
            // literal-first equals calls return false for null.
            if ("0".equals(this.data.getShowType())) {
                this.activity.dismissErrorLayout();
                this.activity.loadShopData();
            } else if ("1".equals(this.data.getShowType())) {
                this.activity.openOldLink();
            } else {
                this.activity.visibleErrorLayout();
            }
        }
    }
}
