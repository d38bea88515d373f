/*
 * Handles the reply to a gift-package request. A valid reply with at least one package opens float
 * layer 4 through the presenter, passing the packages and the caller's request code. An empty or
 * null list, or a failed check, returns with no visible change.
 */
package com.dangdang.buy2.checkout.callback2;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dangdang.buy2.checkout.request.GiftPackageRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class GiftPackCallback2
    implements ApiRequest.RequestCallback2
{

    GiftPackCallback2(CheckoutPresenter presenter, GiftPackageRequest response, int requestCode)
    {
        this.presenter = presenter;
        this.response = response;
        this.requestCode = requestCode;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8689, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkResponse())
        {
            if(response.getGiftPackages() == null || response.getGiftPackages().size() == 0)
            {
                return;
            } else
            {
                Bundle bundle = new Bundle();
                // Copying into a new ArrayList gives the bundle a Serializable list whatever list
                // type getGiftPackages returns. The elements themselves still have to be
                // serializable.
                bundle.putSerializable("giftpack", new ArrayList<>(response.getGiftPackages()));
                // This layer is opened through the presenter's showFloatLayer, not the view
                // directly. The final true is forwarded unchanged.
                presenter.showFloatLayer(bundle, 4, requestCode, true);
                return;
            }
        } else
        {
            return;
        }
    }

    final CheckoutPresenter presenter;
    final GiftPackageRequest response;
    final int requestCode;
    public static ChangeQuickRedirect changeQuickRedirect;
}
