/*
 * Handles the gift-pack request made by the selection fragment. On success it stores the returned
 * packages on the fragment and passes them to the adapter. On failure it shows the loader's error
 * message as a toast.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.annotation.SuppressLint;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftPackRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutSelectGiftPackFragment fragment;

    GiftPackRequestCallback(CheckoutSelectGiftPackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void callBack() {
        // The callback also stops when the fragment is being removed, so neither the list update
        // nor the toast runs for a fragment that is leaving.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9749, new Class[0], Void.TYPE).isSupported || this.fragment.isRemoving()) {
            return;
        }
        if (this.fragment.jsonLoader.checkResponse()) {
            // A null or empty package list leaves the stored packages and the adapter unchanged
            // and shows no toast.
            if (this.fragment.jsonLoader.getGiftPackages() != null && this.fragment.jsonLoader.getGiftPackages().size() != 0) {
                this.fragment.giftPacks = this.fragment.jsonLoader.getGiftPackages();
                this.fragment.adapter.updatePackages(this.fragment.giftPacks);
                return;
            }
            return;
        }
        ToastManager.with(this.fragment.mContext).show(this.fragment.jsonLoader.getErrorMsg());
    }
}
