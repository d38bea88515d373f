/*
 * Fills the cart share grid once the cart list request returns, keeping only products whose type
 * is 0. It reads the share fragment's adapter field directly, so it relies on the fragment's view
 * setup having already created that adapter.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.model.CartInfoEntity;
import com.dangdang.model.CartProductEntity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CartListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：加载购物车列表
 */
public final class CartLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartShareFragment fragment;
    final CartListRequest request;

    CartLoadCallback(CartShareFragment f, CartListRequest r) {
        fragment = f;
        request = r;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8837, new Class[0],
                void.class).isSupported) {
            return;
        }
        // isContextInvalid is true before onAttach and after onDestroy, so late replies are
        // dropped here.
        if (fragment.isContextInvalid()) return;
        if (request.checkResponse()) {
            CartInfoEntity data = request.getCartInfo();
            if (data != null) {
                List<CartProductEntity> ls = data.cartList;
                // An empty or missing cart list leaves the grid untouched rather than clearing it.
                if (ls != null && !ls.isEmpty()) {
                    List<CartProductEntity> prodList = new ArrayList<>(); // 只保留 type 为 0 的商品
                    for (CartProductEntity item : ls) {
                        if (item.type == 0) {
                            prodList.add(item);
                        }
                    }
                    // The adapter is cleared, then refilled, then clearSelection runs, so it holds
                    // only this reply's rows when the selection is reset. For example, rows typed
                    // 0, 1, 0 leave two items in the grid.
                    fragment.adapter.clear();
                    fragment.adapter.addAll(prodList);
                    fragment.adapter.clearSelection();
                }
            }
        }
    }
}
