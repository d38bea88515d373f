/*
 * Handles the result of the cart gift list request. A non-empty gift list from
 * ExchangeGiftsRequest goes to presenter.onCartGiftsLoaded, while an empty result calls
 * showLoading on the presenter's view callback instead.
 */
package com.dangdang.buy2.callback2;

import com.dangdang.buy2.cart.request.ExchangeGiftsRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.GiftEntity;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 赠品列表回调
 */
public final class GiftListCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ExchangeGiftsRequest source;
    final GiftSelectController presenter;
    GiftListCallback(GiftSelectController presenter, ExchangeGiftsRequest source){
        this.presenter = presenter;
        this.source = source;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17672, new Class[0], Void.TYPE).isSupported){
             return;
        }

        // Once the presenter's context is destroyed, the result is dropped.
        if (presenter.isContextDestroyed()) return;

        List<GiftEntity> list = source.getGifts();
        if (!ListUtils.isEmpty(list)) {
            presenter.onCartGiftsLoaded(list);
        } else {
            // The view callback is null-checked before showing loading for an empty list.
            if (null != presenter.callback) presenter.callback.showLoading();
        }
    }
}
