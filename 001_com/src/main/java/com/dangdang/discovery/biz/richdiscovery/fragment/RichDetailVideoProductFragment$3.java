/*
 * Completion callback for the add-to-cart request that RichDetailVideoProductFragment.doAddCart
 * sends; it turns the reply into a toast.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailVideoProductFragment$3 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddCartRequest request;
    final RichDetailVideoProductFragment fragment;

    RichDetailVideoProductFragment$3(RichDetailVideoProductFragment fragment, AddCartRequest addToCartRequest) {
        this.fragment = fragment;
        this.request = addToCartRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32035, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (this.request.checkResponse() && this.request.getErrorCode() == 0) {
            ToastManager.getInstance(this.fragment.mContext).show("商品已成功加入到购物车");
        } else {
            ToastManager.getInstance(this.fragment.mContext).show(this.request.getErrorMsg());
        }
    }
}
