/*
 * Receives the products for a clicked product-tree entry and inserts them under that entry through
 * appendItems. It also caches them under the entry's key, so a later click on the same entry is
 * served from itemsByKey without a new request.
 */
package com.dangdang.buy2.shop.core.presenter2;

import java.util.ArrayList;

import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.product.ShopDetailText;
import com.dangdang.buy2.shop.request.TabProductInfo;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点击产品树项的回调
 */
public final class ItemListCallback implements RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final ShopPresenter presenter;
    final TabProductInfo response;
    final int position;
    /**
     * Holds the key of the next entry, not a shop id. It is passed on to appendItems as the key
     * whose earlier expanded rows are removed first.
     */
    final String shopId;
    final ShopDetailText item;
    final String cacheKey;

    ItemListCallback(ShopPresenter presenter, TabProductInfo response, int position, String shopId, ShopDetailText item, String cacheKey) {
        this.presenter = presenter;
        this.response = response;
        this.position = position;
        this.shopId = shopId;
        this.item = item;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19466, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // 缓存数据
        if (presenter.isContextAlive()) {
            if (response.checkResponse()) {
                presenter.appendItems(position, shopId, response.products, item);
                presenter.itemsByKey.put(cacheKey, response.products);
            } else {
                ArrayList<Product2Item> empty = new ArrayList<>(); // 缓存空数据，不能重复请求新数据
                presenter.appendItems(position, shopId, empty, item);
                presenter.itemsByKey.put(cacheKey, empty);
            }
        }
    }
}
