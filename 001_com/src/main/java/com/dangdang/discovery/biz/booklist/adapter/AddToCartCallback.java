/*
 * Reports the outcome of an add-to-cart request as a toast: when the request calls back, the
 * stored request's own response check picks either a fixed success message or the request's error
 * message, shown with the adapter's context.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Discription:加入购物车回调
 */
public final class AddToCartCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect; // 热修复标记
    final BookListDetailsAdapter adapter;
    final AddCartRequest cartResponse;

    AddToCartCallback(BookListDetailsAdapter adapter, AddCartRequest response) {
        this.adapter = adapter;
        this.cartResponse = response;
    }

    /**
     * 回调具体执行的方法
     */
    @Override
    public final void callBack() {
        // When the patch proxy reports the call as handled, the method returns before the response
        // is checked or any toast is shown.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26284, new Class[0], Void.TYPE).isSupported) return;
        if (this.cartResponse.checkResponse()) {
            ToastManager.getInstance(adapter.context).showText("商品已成功加入到购物车");
        } else {
            ToastManager.getInstance(adapter.context).showText(cartResponse.getErrorMsg());
        }
    }
}
