/*
 * Receives the pay-center reply and, instead of handling it inline, posts a PayCenterRunnable to
 * the presenter's handler. That runnable reads presenter, startTime and response from this object.
 * startTime is the submit time used to flag replies slower than three seconds.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.PayCenterRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayCenterTimeoutCallback
    implements ApiRequest.RequestCallback2
{

    PayCenterTimeoutCallback(CheckoutPresenter presenter, long startTime, PayCenterRequest response)
    {
        this.presenter = presenter;
        this.startTime = startTime;
        this.response = response;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8693, new Class[0], Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // presenter.handler must be non-null when the reply arrives.
            presenter.handler.post(new PayCenterRunnable(this));
            return;
        }
    }

    final CheckoutPresenter presenter;
    final long startTime;
    final PayCenterRequest response;
    public static ChangeQuickRedirect changeQuickRedirect;
}
