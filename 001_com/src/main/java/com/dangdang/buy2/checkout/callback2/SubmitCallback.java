/*
 * Handles the reply to a shipment-submit request. On success it marks the presenter for refresh,
 * calls its onResume directly and reports true to the optional toggle listener. On failure it
 * reports false. A null listener is allowed on both paths.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.callback.ToggleCallback;
import com.dangdang.buy2.checkout.request.ShipmentSubmitRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitCallback
    implements ApiRequest.RequestCallback2
{

    SubmitCallback(CheckoutPresenter presenter, ShipmentSubmitRequest response, ToggleCallback listener)
    {
        this.presenter = presenter;
        this.response = response;
        this.listener = listener;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8696, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkResponse())
        {
            // The refresh mark is set before onResume is called.
            presenter.markPendingRefresh();
            presenter.onResume();
            // The listener hears of success only after markPendingRefresh and onResume have
            // returned.
            if(listener != null)
                listener.onToggle(true);
        } else
        if(listener != null)
        {
            listener.onToggle(false);
            return;
        }
    }

    final CheckoutPresenter presenter;
    final ShipmentSubmitRequest response;
    final ToggleCallback listener;
    public static ChangeQuickRedirect changeQuickRedirect;
}
