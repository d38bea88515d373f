/*
 * Handles the response after a gift's product is added to the cart. On a failed check it shows the
 * error text. If the host's activity is gone it stops there. Otherwise it broadcasts and saves the
 * new cart total, records the product id under the stored key for the customer id, and shows a
 * success toast.
 */
package com.dangdang.buy2.cartcallback;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 添加购物车结果回调，处理响应结果并执行后续操作。
 *
 * @see GiftSelectClickListener
 */
public final class AddCartResultCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The listener that issued the request, which supplies the context, the product and the
     * activity state.
     */
    final GiftSelectClickListener host;
    final AddCartRequest response;

    AddCartResultCallback(GiftSelectClickListener host, AddCartRequest response) {
        this.host = host;
        this.response = response;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This check runs before the activity check, so the error toast appears even if the
        // activity has already gone.
        if (!response.checkResponseAndShowMsg(host.context)) {
            ToastManager.getInstance(host.context).showText(response.getErrorMsg());
            return;
        }
        // Activity已finish，则不再处理后续回调
        if (host.isActivityGone()) {
            return;
        }

        // 通知购物车更新
        int cartCount = response.productTotal;
        // The response's total is both broadcast and saved as text, so 5 is stored as "5".
        BrowseHistoryManager.sendCartBroadcast(host.context, cartCount);
        AppPreferences.setCartCount(host.context, String.valueOf(cartCount));

        // The leading comma lets the id be appended to an existing stored list.
        String productId = "," + host.product.id;
        String customId = AppPreferences.getCustomId(host.context);
        String oldProductId = CommonUtils.getStoredValue(host.context, customId);
        // 原值为"0"时直接覆盖，否则追加
        if ("0".equals(oldProductId) && !TextUtils.isEmpty(oldProductId)) {
            CommonUtils.saveKeyValue(host.context, customId, host.product.id);
        } else {
            // For example, a stored "101" with product 202 becomes "101,202", while a stored "0"
            // is replaced by "202" alone.
            CommonUtils.saveKeyValue(host.context, customId, oldProductId + productId);
        }
        ToastManager.getInstance(host.context).showText(host.context.getString(R.string.product_add_cart_success));
    }
}
