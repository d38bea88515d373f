/*
 * Runs after an add-to-cart request finishes: on failure it shows the response's error message; on
 * success it pushes the new cart total to a broadcast, saved preferences and the small cart view,
 * and confirms with a toast.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 添加到购物车的回调，请求通过构造函数传入
public final class AddToCartCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final SmallCartView cartView;
    final AddCartRequest response;

    AddToCartCallback(SmallCartView cartView, AddCartRequest response) {
        this.cartView = cartView;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // When a patch on patchRedirect reports it handled this call, the rest of the body is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.response.checkResponseAndShowMsg(this.cartView.context)) {
            ToastManager.getInstance(this.cartView.context).showText(this.response.getErrorMsg());
            return;
        }
        // productTotal is taken as the cart's new item count; e.g. 3 is broadcast as 3 and stored
        // as the string "3" before the cart badge is updated.
        int i = this.response.productTotal;
        BrowseHistoryManager.sendCartBroadcast(this.cartView.context, i);
        AppPreferences.setCartCount(this.cartView.context, i + "");
        ToastManager.getInstance(this.cartView.context).showText(this.cartView.context.getString(R.string.add_success));
        SmallCartView.updateCartCount(this.cartView, i);
    }
}
