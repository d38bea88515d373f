/*
 * Reacts to the result of a payment, branching on the state code. For states 1 and 2, the
 * presenter is marked for refresh only when the payment status service reports 102. State 3 is
 * ignored. Every other state is handled and then cancels the pending pay. State -1 opens the
 * pay-order page; state 200 with a result may open the pay-result page; state -3 shows a warning
 * and opens the pay-order page.
 */
package com.dangdang.buy2.checkout.callback2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.paycenter.event.PayCenterManager;
import com.dangdang.buy2.paycenter.event.PayResult;
import com.dangdang.buy2.paycenter.event.PaymentServices;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayResultCallback
    implements ResultCallback2
{

    PayResultCallback(CheckoutPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void callback(@Nullable Object result, int state)
    {
        // The cast happens before the patch guard so the proxy receives the typed result. A
        // non-null value that is not a PayResult throws ClassCastException here.
        PayResult payresult = (PayResult)result;
        if(PatchProxy.proxy(new Object[] {
            payresult, Integer.valueOf(state)
        }, this, changeQuickRedirect, false, 8692, new Class[] {
            PayResult.class, Integer.TYPE
        }, Void.TYPE).isSupported)
            return;
        // Returning here means states 1 and 2 never reach cancelPay.
        if(state == 1 || state == 2)
        {
            if(PayCenterManager.getInstance().getService(PaymentServices.PaymentStatusService.class).getStatus() == 102)
                presenter.markPendingRefresh();
            return;
        }
        // State 3 skips the whole block, cancelPay included.
        if(state != 3)
        {
            if(state == -1)
            {
                UrlDispatcher.getInstance().route(presenter.context, "payorder://").start();
                presenter.handleAction(1);
            }
            // A null result with state 200 skips both the result page and handleAction(1).
            if(state == 200 && payresult != null)
            {
                // Only for codes 101, 100 and 102 is the data cast to PayExtData and shown on the
                // pay-result page. Other codes skip the page but still trigger handleAction(1).
                if(payresult.getCode() == 101 || payresult.getCode() == 100 || payresult.getCode() == 102)
                {
                    PayExtData payextdata = (PayExtData)payresult.getData();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PAY_RESULT_DATA_KEY", payextdata);
                    UrlDispatcher.getInstance().route(presenter.context, "newddpayresult://").withExtras(bundle).start();
                }
                presenter.handleAction(1);
            }
            if(state == -3)
            {
                // The warning is shown before the pay-order page opens. view must be non-null on
                // this path.
                presenter.view.showWarning("\u8BF7\u5B89\u88C5\u5FAE\u4FE1");
                UrlDispatcher.getInstance().route(presenter.context, "payorder://").start();
                presenter.handleAction(1);
            }
            // Reached for every state except 1, 2 and 3, including codes none of the branches
            // above recognise.
            PayCenterManager.getInstance().cancelPay();
        }
    }

    final CheckoutPresenter presenter;
    public static ChangeQuickRedirect changeQuickRedirect;
}
