/*
 * Stores the color and size data returned for an item by the request sent from
 * MiniProductListImpl.fetchDetail, then asks the view to refresh that item. A failed reply, or one
 * that arrives after destroy has cleared the view, is ignored without any message, because the
 * request was sent with toasts off.
 */
package com.dangdang.buy2.recommend.logic;

import com.dangdang.buy2.recommend.model.RecommendProductItem;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;

    final MiniProductListImpl presenter;

    final RecommendProductItem item;
    final ColorSizeRequest request;

    DetailCallback(MiniProductListImpl miniProductListImpl, RecommendProductItem recommendProductItem, ColorSizeRequest colorSizeResponse) {
        this.presenter = miniProductListImpl;
        this.item = recommendProductItem;
        this.request = colorSizeResponse;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22030, new Class[0], Void.TYPE).isSupported && this.presenter.view != null && this.item != null && this.request.checkResponse()) {
            this.item.colorSize = this.request.getColorSizeEntity();
            this.presenter.view.onDetailUpdated(this.item);
        }
    }
}
