/*
 * Shows a toast with the result of an add-to-cart request once it completes: a fixed success
 * message when the response checks out with error code 0, otherwise the server's error message.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//加入购物车
public final class AddToCartCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RichDetailVideoProductFragment fragment;

    final AddCartRequest response;

    AddToCartCallback(RichDetailVideoProductFragment fragment, AddCartRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void callBack() {
        // When a Robust patch is loaded for this method, PatchProxy runs it and reports
        // isSupported, and the original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27620, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse() && response.getErrorCode() == 0) {
            ToastManager.getInstance(fragment.context).showText("商品已成功加入到购物车");
        } else {
            ToastManager.getInstance(fragment.context).showText(response.getErrorMsg());
        }
    }
}
