/*
 * Stores the shop info response on DDShopMainLogic and binds it to the view. The stored shopInfo
 * is later read by the collect callback, getShareData and isCollected.
 */
package com.dangdang.buy2.shop.core.logic.ddshop;

import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.request.ShopInfoRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDShopInfoCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopInfoRequest request;
    final DDShopMainLogic logic;

    DDShopInfoCallback(DDShopMainLogic logic, ShopInfoRequest request) {
        this.logic = logic;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.logic.isContextAlive() && this.request.checkResponse()) {
            // shopInfo is replaced even when mainInfo is null. In that case the bind below is
            // skipped, isCollected returns false and getShareData uses an empty name and id.
            this.logic.shopInfo = this.request.mainInfo;
            if (!PatchProxy.proxy(new Object[0], this.logic, DDShopMainLogic.changeQuickRedirect, false, 23061, new Class[0], Void.TYPE).isSupported && this.logic.shopInfo != null && this.logic.view != null) {
                this.logic.view.bindShopInfo(this.logic.shopInfo);
            }
        }
    }
}
