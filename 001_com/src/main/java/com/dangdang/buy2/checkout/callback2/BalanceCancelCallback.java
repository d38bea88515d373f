/*
 * Handles the reply to a request that cancels the use of the account balance. If the reply is
 * valid and carries a main model, a tracking event is logged and the model is applied to the
 * presenter. A failed check or a missing model only turns the loading indicator off.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.request.CancelCashRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BalanceCancelCallback
    implements ApiRequest.RequestCallback2
{

    BalanceCancelCallback(CheckoutPresenter presenter, CancelCashRequest response)
    {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8701, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkResponse())
        {
            if(response.mainModel != null)
            {
                // Event 2200/7505 is logged before the model is applied, and only for replies that
                // carry a model.
                presenter.view.trackEvent(2200, 7505, "floor=\u4F59\u989D#type=\u53D6\u6D88\u9009\u4E2D");
                CheckoutPresenter.applyMainModel(presenter, response.mainModel);
                return;
            } else
            {
                // With no model to apply, the loading indicator is switched off here so the view
                // does not stay busy.
                presenter.view.setLoading(false);
                return;
            }
        } else
        {
            presenter.view.setLoading(false);
            return;
        }
    }

    final CheckoutPresenter presenter;
    final CancelCashRequest response;
    public static ChangeQuickRedirect changeQuickRedirect;
}
