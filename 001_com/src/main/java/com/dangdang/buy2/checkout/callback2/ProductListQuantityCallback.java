/*
 * Handles the reply to a cart-item update. A valid reply with a main model records result
 * 2200/7506 through presenter.showResult and applies the model. A failed check or a missing model
 * only switches the loading indicator off.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.request.UpdateCartItemRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductListQuantityCallback
    implements ApiRequest.RequestCallback2
{

    ProductListQuantityCallback(CheckoutPresenter presenter, UpdateCartItemRequest response)
    {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8685, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkResponse())
        {
            if(response.mainModel != null)
            {
                // The result is reported through the presenter's showResult, not the view's
                // trackEvent, and before the model is applied.
                presenter.showResult(2200, 7506, "floor=\u5355\u5546\u54C1\u5217\u8868#type=\u4FEE\u6539\u6570\u91CF");
                CheckoutPresenter.applyMainModel(presenter, response.mainModel);
                return;
            } else
            {
                // A valid reply without a model applies nothing, so loading is cleared here.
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
    final UpdateCartItemRequest response;
    public static ChangeQuickRedirect changeQuickRedirect;
}
