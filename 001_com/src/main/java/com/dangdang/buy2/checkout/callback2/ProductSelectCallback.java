/*
 * Handles the reply to a use request for a selectable item. A valid reply with a main model logs
 * event 2200/7504 on the view and applies the model. A failed check or a missing model only turns
 * the loading indicator off.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.request.GoldenBellUseRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductSelectCallback
    implements ApiRequest.RequestCallback2
{

    ProductSelectCallback(CheckoutPresenter presenter, GoldenBellUseRequest response)
    {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8684, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkResponse())
        {
            if(response.mainModel != null)
            {
                // Event 7504 is the same event used by BalanceSelectCallback; the two are told
                // apart only by the floor tag.
                presenter.view.trackEvent(2200, 7504, "floor=\u91D1\u94C3\u94DB#type=\u9009\u4E2D");
                CheckoutPresenter.applyMainModel(presenter, response.mainModel);
                return;
            } else
            {
                // With no model, loading is cleared.
                presenter.view.setLoading(false);
                return;
            }
        } else
        {
            // Failed check: same cleanup as a missing model.
            presenter.view.setLoading(false);
            return;
        }
    }

    final CheckoutPresenter presenter;
    final GoldenBellUseRequest response;
    public static ChangeQuickRedirect changeQuickRedirect;
}
