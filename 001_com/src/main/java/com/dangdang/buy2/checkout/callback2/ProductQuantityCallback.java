/*
 * Handles an update-cart-item reply in the same way as ProductListQuantityCallback. It records
 * result 2200/7506 and applies the main model when the reply is valid and carries one. Otherwise
 * it only turns loading off.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.request.UpdateCartItemRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductQuantityCallback
    implements ApiRequest.RequestCallback2
{

    ProductQuantityCallback(CheckoutPresenter presenter, UpdateCartItemRequest response)
    {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8699, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkResponse())
        {
            if(response.mainModel != null)
            {
                // The report comes before applyMainModel, so only replies that carry a model are
                // counted.
                presenter.showResult(2200, 7506, "floor=\u5355\u5546\u54C1\u5217\u8868#type=\u4FEE\u6539\u6570\u91CF");
                CheckoutPresenter.applyMainModel(presenter, response.mainModel);
                return;
            } else
            {
                // Without a model there is nothing to apply, so loading is cleared here.
                presenter.view.setLoading(false);
                return;
            }
        } else
        {
            // Failed check: loading is cleared and nothing is applied.
            presenter.view.setLoading(false);
            return;
        }
    }

    final CheckoutPresenter presenter;
    final UpdateCartItemRequest response;
    public static ChangeQuickRedirect changeQuickRedirect;
}
