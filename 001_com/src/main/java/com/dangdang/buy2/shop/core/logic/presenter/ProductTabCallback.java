/*
 * Delivers one category tab's product list to ShopMainLogic, which inserts the tab's floors at the
 * given position. A failed reply is treated as an empty list, so the tab is still inserted and an
 * empty list is cached for it.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.floor.item.ProductTabItem;
import com.dangdang.buy2.shop.request.ShopProductListRequest2;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 类目TAB商品数据回调
 */
public final class ProductTabCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMainLogic presenter;
    final ShopProductListRequest2 response;

    /**
     * position, key, tabItem and otherTabItem are only passed on, unchanged, to insertTabFloors.
     */
    final int position;
    final String key;
    final ProductTabItem tabItem;
    final ProductTabItem otherTabItem;
    /**
     * Key in tabProducts under which this reply's list is stored.
     */
    final String cacheKey;

    ProductTabCallback(ShopMainLogic shopPresenter, ShopProductListRequest2 request, int i, String tabKey,
                       ProductTabItem productTabItem, ProductTabItem otherProductTabItem, String productCacheKey) {
        presenter = shopPresenter;
        response = request;
        position = i;
        key = tabKey;
        tabItem = productTabItem;
        otherTabItem = otherProductTabItem;
        cacheKey = productCacheKey;
    }

    /**
     * Shows one category tab's products and stores them in tabProducts under cacheKey. Nothing is
     * shown or cached once the view is detached.
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!presenter.isContextAlive()) {
            return;
        }
        if (response.checkResponse()) {
            // Floors are inserted before the list is cached, and both steps use the same list
            // object.
            presenter.insertTabFloors(position, key, response.products, tabItem, otherTabItem);
            presenter.tabProducts.put(cacheKey, response.products);
            return;
        }
        // A fresh empty list, so the failed tab still gets its floors built and a cache entry.
        ArrayList<Product2Item> arrayList = new ArrayList<>();
        presenter.insertTabFloors(position, key, arrayList, tabItem, otherTabItem);
        presenter.tabProducts.put(cacheKey, arrayList);
    }


}
