/*
 * Handles the reply to the one-click-buy request that MiniProductListImpl.oneClickBuy sends.
 * Success opens the settlement page through openSettlement. Failure toasts the request's error
 * message, since the request itself was sent with toasts turned off.
 */
package com.dangdang.buy2.recommend.logic;

import com.dangdang.buy2.recommend.model.RecommendProductItem;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.OneClickBuyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BuyNowCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;

    final MiniProductListImpl presenter;

    final OneClickBuyRequest request;
    final RecommendProductItem item;

    BuyNowCallback(MiniProductListImpl miniProductListImpl, OneClickBuyRequest oneClickBuyRequest, RecommendProductItem recommendProductItem) {
        this.presenter = miniProductListImpl;
        this.request = oneClickBuyRequest;
        this.item = recommendProductItem;
    }

    @Override
    public final void callBack() {
        // Unlike the other callbacks, this guard checks context rather than view, because
        // openSettlement needs the context; destroy nulls it, so a reply that arrives afterwards
        // is ignored.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22031, new Class[0], Void.TYPE).isSupported && this.presenter.context != null) {
            if (this.request.checkResponse()) {
                this.presenter.openSettlement(this.item);
            } else {
                ToastManager.show(this.request.getErrorMsg());
            }
        }
    }
}
