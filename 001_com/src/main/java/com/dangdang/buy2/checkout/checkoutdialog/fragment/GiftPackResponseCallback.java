/*
 * Handles the gift-pack list response for the selection fragment: on success a non-empty list is
 * stored on the fragment and handed to the adapter, and on failure the request's error message is
 * shown as a toast.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.annotation.SuppressLint;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftPackResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutSelectGiftPackFragment fragment;

    GiftPackResponseCallback(CheckoutSelectGiftPackFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8322, new Class[0], Void.TYPE).isSupported) {
            // A fragment that is being removed is left untouched, so a late response does not
            // update a view that is going away.
            if (this.fragment.isRemoving()) {
                return;
            }
            if (this.fragment.request.checkResponse()) {
                // A null or empty list keeps whatever the fragment and adapter already hold; it is
                // not treated as an error and shows no toast.
                if (!(this.fragment.request.getGiftPacks() == null || this.fragment.request.getGiftPacks().size() == 0)) {
                    this.fragment.giftPacks = this.fragment.request.getGiftPacks();
                    this.fragment.adapter.setGiftPacks(this.fragment.giftPacks);
                }
                return;
            }
            // Reached only when checkResponse fails.
            ToastManager.getInstance(this.fragment.context).showText(this.fragment.request.getErrorMsg());
        }
    }
}
