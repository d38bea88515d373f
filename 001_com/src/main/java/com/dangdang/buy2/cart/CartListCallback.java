/*
 * Handles the cart-list response for the share screen. If the activity is alive and the response
 * check passes, it keeps only cart entries whose type is 0. It then replaces the adapter's
 * contents with them and clears any selection. A failed check, null cart info or an empty list
 * leaves the adapter as it was.
 */
package com.dangdang.buy2.cart;

import com.dangdang.model.CartInfoEntity;
import com.dangdang.model.CartProductEntity;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CartListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表加载结果回调，处理购物车数据并初始化UI。
 *
 * @see CartShareActivity
 * @see CartListRequest
 */
public final class CartListCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Activity whose adapter receives the filtered items.
     */
    final CartShareActivity activity;
    /**
     * The request that produced the response. The callback reads the result from it, because
     * callBack takes no arguments.
     */
    final CartListRequest request;

    CartListCallback(CartShareActivity activity, CartListRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.isFinishing()) {
            return;
        }
        if (this.request.checkResponse()) {
            CartInfoEntity cartInfoEntity = this.request.getCartInfo();
            if (cartInfoEntity != null) {
                List<CartProductEntity> list = cartInfoEntity.cartList;
                if (list != null && !list.isEmpty()) {
                    // Entries of any other type are dropped. For example, from three items typed
                    // 0, 1 and 0, only the two typed 0 reach the adapter.
                    List arrayList = new ArrayList();
                    for (CartProductEntity entity : list) {
                        if (entity.type == 0) {
                            arrayList.add(entity);
                        }
                    }
                    this.activity.adapter.clear();
                    this.activity.adapter.addAll(arrayList);
                    // The selection is cleared after repopulating, so old selected positions are
                    // not carried over to the new items.
                    this.activity.adapter.clearSelection();
                }
            }
        }
    }
}
