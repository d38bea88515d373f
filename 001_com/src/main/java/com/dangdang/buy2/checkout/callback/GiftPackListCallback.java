/*
 * Opens the gift package dialog from a gift package list reply. A valid, non-empty list is copied
 * into a new ArrayList, stored under "giftpack" in a Bundle, and passed to openDialog with 4, the
 * stored position and true.
 */
package com.dangdang.buy2.checkout.callback;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dangdang.buy2.checkout.payment.GiftPackJsonLoader;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class GiftPackListCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentPresenter presenter;
    final GiftPackJsonLoader loader;
    final int position;

    GiftPackListCallback(CheckoutFragmentPresenter checkoutFragmentPresenter, GiftPackJsonLoader giftPackJsonLoader, int i) {
        this.presenter = checkoutFragmentPresenter;
        this.loader = giftPackJsonLoader;
        this.position = i;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.loader.checkResponse()) {
            // A null or empty list, or a failed check, opens nothing and shows no error.
            if (this.loader.getGiftPacks() == null || this.loader.getGiftPacks().size() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            // Copying into an ArrayList gives the Bundle a Serializable list, whatever List type
            // getGiftPacks returns.
            bundle.putSerializable("giftpack", new ArrayList<>(this.loader.getGiftPacks()));
            this.presenter.openDialog(bundle, 4, this.position, true);
        }
    }
}
