/*
 * Turns the result of an add-to-cart request into a toast on the details adapter's mContext. It
 * shows a fixed success message when checkResponse passes, and otherwise shows the request's own
 * error message.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartAddCallback implements RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final BookListDetailsAdapter adapter;
    final AddCartRequest response;

    CartAddCallback(BookListDetailsAdapter adapter, AddCartRequest response) {
        this.adapter = adapter;
        this.response = response;
    }

    @Override
    public final void callBack() {

        // When a hot patch handles the call, this callback shows no toast of its own.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30554, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (response.checkResponse()) {
            ToastManager.with(adapter.mContext)
                    .show("商品已成功加入到购物车");
        } else {
            ToastManager.with(adapter.mContext).show(response.getErrorMsg());
        }
    }
}
