/*
 * Holds the presenter, the tab product response and the position, key and detail item of one
 * request, and on callBack hands the response's products to the presenter's appendItems at that
 * position.
 */
package com.dangdang.buy2.shop.core.presenter2;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.buy2.shop.model.product.ShopDetailText;
import com.dangdang.buy2.shop.request.TabProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 更新数据
 */
public final class ResponseCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final ShopPresenter owner;
    final TabProductInfo response;
    final int position;
    final String key;
    final ShopDetailText item;

    ResponseCallback(ShopPresenter shopPresenter, TabProductInfo tabProductInfo, int i, String str, ShopDetailText shopDetailText) {
        this.owner = shopPresenter;
        this.response = tabProductInfo;
        this.position = i;
        this.key = str;
        this.item = shopDetailText;
    }

    @Override
    public final void callBack() {
        // Stops without appending if a patch handles the call, if the presenter's context is no
        // longer alive, or if the response fails its own check.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19467, new Class[0], Void.TYPE).isSupported || !this.owner.isContextAlive() || !this.response.checkResponse()) {
            return;
        }
        this.owner.appendItems(this.position, this.key, this.response.products, this.item);
    }
}
