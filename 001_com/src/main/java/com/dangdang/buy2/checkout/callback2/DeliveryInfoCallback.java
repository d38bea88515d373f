/*
 * Handles the reply to a shipment-options request. A valid reply with at least one delivery model
 * opens layer type 3 on the view, with the models, the freight rule URL and the caller's request
 * code. A valid reply with an empty or null list does nothing. An invalid reply shows the server's
 * popup content as a toast.
 */
package com.dangdang.buy2.checkout.callback2;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dangdang.buy2.checkout.request.ShipmentRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeliveryInfoCallback
    implements ApiRequest.RequestCallback2
{

    DeliveryInfoCallback(CheckoutPresenter presenter, ShipmentRequest response, int requestCode)
    {
        this.presenter = presenter;
        this.response = response;
        this.requestCode = requestCode;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8690, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkResponse())
        {
            if(response.deliveryModels == null || response.deliveryModels.size() == 0)
            {
                return;
            } else
            {
                Bundle bundle = new Bundle();
                // The layer opened below receives the delivery models under DELIVERY_DATA and the
                // rule URL under DELIVERY_RULE.
                bundle.putSerializable("DELIVERY_DATA", response.deliveryModels);
                bundle.putString("DELIVERY_RULE", response.freightRuleUrl);
                // requestCode is passed through unchanged from the constructor.
                presenter.view.showLayer(bundle, 3, requestCode);
                return;
            }
        } else
        {
            ToastManager.getInstance(presenter.context).showText(response.getPopupContent());
            return;
        }
    }

    final CheckoutPresenter presenter;
    final ShipmentRequest response;
    final int requestCode;
    public static ChangeQuickRedirect changeQuickRedirect;
}
