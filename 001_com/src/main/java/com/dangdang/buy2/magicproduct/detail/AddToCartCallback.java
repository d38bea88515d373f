/*
 * Handles the reply to an add-to-cart request for the product page held by the presenter. When the
 * presenter is still alive and the reply is good, it pushes the new cart total to a broadcast, to
 * preferences and to the cart badge. It then appends the product ID to a list stored for the user
 * and shows a success toast. A failed reply only shows its error text. If the reply says the item
 * was not already in the cart, the product is reloaded.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.text.TextUtils;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 添加购物车的回调
 */
public final class AddToCartCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter
     */
    final MagicProductPresenter host;
    /**
     * 请求
     */
    final AddCartRequest cartResult;

    AddToCartCallback(MagicProductPresenter host, AddCartRequest cartResult) {
        this.host = host;
        this.cartResult = cartResult;
    }

    @Override
    public final void callBack() {
        // When a Robust patch takes this call, the patched code runs instead and the rest of this
        // body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15861, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A reply can arrive after the page is gone, so nothing below runs once the presenter is
        // destroyed.
        if (host.isDestroyed()) {
            return;
        }

        if (!cartResult.checkResponseAndShowMsg()) {
            ToastManager.getInstance(host.host.getActivity()).showText(cartResult.getErrorMsg());
            return;
        }

        final AddCartRequest result = this.cartResult;
        // 刷新购物车中的商品数目
        int productTotal = result.productTotal;
        BrowseHistoryManager.sendCartBroadcast(host.host.getActivity(), productTotal);
        AppPreferences.setCartCount(host.host.getActivity(), String.valueOf(productTotal));
        host.host.getProductView().updateCartCount(); // 更改购物车标志中的数量

        String binding_id = "," + host.productModel.productId;
        String user_id = AppPreferences.getCustomId(host.host.getActivity());
        String id_index = CommonUtils.getStoredValue(host.host.getActivity(), user_id);
        // The value stored under the user ID is a comma-joined list of product IDs, and "0" starts
        // a fresh list. Example: stored "0" and product "456" give "456"; stored "123" gives
        // "123,456".
        if ("0".equals(id_index) && !TextUtils.isEmpty(id_index)) {
            CommonUtils.saveKeyValue(host.host.getActivity(), user_id, host.productModel.productId);
        } else {
            CommonUtils.saveKeyValue(host.host.getActivity(), user_id, id_index + binding_id); // 保存商品ID
        }
        ToastManager.getInstance(host.host.getActivity()).showText("商品已成功加入购物车");

        // Only a reply whose isExist is false leads to a reload; otherwise the current page data
        // stays.
        if (!cartResult.isExist()) {
            host.reloadProduct();
        }
    }
}
