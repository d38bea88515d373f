/*
 * Handles the reply to a request that selects the account balance. A valid reply with a main model
 * logs event 2200/7504 and applies the model through the presenter. A failed check or a missing
 * model only switches the loading indicator off.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.request.UseCashRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BalanceSelectCallback
    implements ApiRequest.RequestCallback2
{

    BalanceSelectCallback(CheckoutPresenter presenter, UseCashRequest response)
    {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8702, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkResponse())
        {
            if(response.mainModel != null)
            {
                // Logged before applyMainModel, so the event is recorded only for replies that
                // carry a model.
                presenter.view.trackEvent(2200, 7504, "floor=\u4F59\u989D#type=\u9009\u4E2D");
                CheckoutPresenter.applyMainModel(presenter, response.mainModel);
                return;
            } else
            {
                presenter.view.setLoading(false);
                return;
            }
        } else
        {
            // A failed check applies nothing and turns loading off, the same as a reply without a
            // model.
            presenter.view.setLoading(false);
            return;
        }
    }

    final CheckoutPresenter presenter;
    final UseCashRequest response;
    public static ChangeQuickRedirect changeQuickRedirect;
}
