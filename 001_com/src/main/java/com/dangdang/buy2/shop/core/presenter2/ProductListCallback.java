/*
 * Finishes a product fetch for one shop tab. When the response arrives with the context alive, the
 * presenter replaces the previous tab's rows under the tab header with rows built from the
 * products. It then caches the list under the selected tab's key, so that reselecting the tab is
 * served from the cache in onDataChanged without another request.
 */
package com.dangdang.buy2.shop.core.presenter2;

import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.product.ShopDetailText;
import com.dangdang.buy2.shop.request.TabProductInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class ProductListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * the newly selected tab; secondItem is the tab selected before it
     */
    final ShopDetailText firstItem;
    final String key;
    final int position;
    final TabProductInfo request;
    final ShopDetailText secondItem;
    final ShopFloorPresenter presenter;
    /**
     * cache key of the previously selected tab, used to size the rows to remove; key is the
     * selected tab's cache key
     */
    final String tabKey;

    ProductListCallback(ShopFloorPresenter shopFloorPresenter, TabProductInfo tabProductInfo, int i, String str, ShopDetailText shopDetailText, ShopDetailText secondItem, String key) {
        this.presenter = shopFloorPresenter;
        this.request = tabProductInfo;
        this.position = i;
        this.tabKey = str;
        this.firstItem = shopDetailText;
        this.secondItem = secondItem;
        this.key = key;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19427, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter.isContextAlive()) {
            if (this.request.checkResponse()) {
                this.presenter.insertCachedProducts(this.position, this.tabKey, this.request.products, this.firstItem, this.secondItem);
                this.presenter.productsByKey.put(this.key, this.request.products);
            } else {
                // a failed request still caches an empty list, so the tab shows no product rows
                // and is not requested again
                ArrayList<Product2Item> arrayList = new ArrayList<>();
                this.presenter.insertCachedProducts(this.position, this.tabKey, arrayList, this.firstItem, this.secondItem);
                this.presenter.productsByKey.put(this.key, arrayList);
            }
        }
    }
}
