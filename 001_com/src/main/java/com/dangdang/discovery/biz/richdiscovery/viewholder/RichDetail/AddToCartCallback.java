/*
 * Reports the result of an add-to-cart request to the user as a toast on the view holder's host
 * context. The request object held here both sent the call and carries its parsed reply.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback for adding product to shopping cart.
 */
public final class AddToCartCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailNewVideoProductVH holder;
    /**
     * The add-to-cart request itself; its checkResponse result, error code and error message are
     * read once it completes.
     */
    final AddCartRequest response;

    AddToCartCallback(RichDetailNewVideoProductVH holder, AddCartRequest response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // If a Robust patch handles this method, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Success needs both a passing checkResponse and error code 0; in every other case the
        // server's own error message is shown instead.
        if (response.checkResponse() && response.getErrorCode() == 0) {
            ToastManager.getInstance(holder.hostContext).showText("商品已成功加入到购物车");
        } else {
            ToastManager.getInstance(holder.hostContext).showText(response.getErrorMsg());
        }
    }
}
