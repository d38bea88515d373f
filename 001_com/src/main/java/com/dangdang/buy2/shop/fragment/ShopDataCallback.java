/*
 * Runs when a ShopDynamicRequest finishes and hands its outcome to the ShopDynamicStateFragment
 * captured with it. The request is stored at construction, so on completion the callback reads
 * dynamicStates, isLastPage and the error message straight from that object.
 */
package com.dangdang.buy2.shop.fragment;

import com.dangdang.buy2.shop.request.ShopDynamicRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ShopDynamicStateFragment fragment;
    final ShopDynamicRequest shopData;

    ShopDataCallback(ShopDynamicStateFragment fragment, ShopDynamicRequest shopData) {
        this.fragment = fragment;
        this.shopData = shopData;
    }

    @Override 
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the activity is missing or finishing, nothing is done: no data reaches the fragment
        // and no toast is shown.
        if (this.fragment.isActivityAlive()) {
            // A valid response passes the states and the last-page flag to the fragment. Otherwise
            // the request's error message is shown as a toast.
            if (this.shopData.checkResponse()) {
                this.fragment.onDataLoaded(this.shopData.dynamicStates, this.shopData.isLastPage);
                return;
            }
            ToastManager.getInstance(this.fragment.getContext()).show(this.shopData.getErrorMsg());
        }
    }
}
