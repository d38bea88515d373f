/*
 * A request callback whose callBack does nothing, so a request can be sent without any reply
 * handling.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.request.ApiRequest;

public final class NoOpCallback
    implements ApiRequest.RequestCallback2
{

    NoOpCallback(CheckoutPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void callBack()
    {
    }

    final CheckoutPresenter presenter;
}
