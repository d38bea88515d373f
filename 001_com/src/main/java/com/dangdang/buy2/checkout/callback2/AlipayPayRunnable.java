/*
 * Runs a payment through the Alipay SDK and passes the outcome to the presenter's pay handler.
 * PayTask.payV2 blocks until the payment flow returns. The result map is then sent as a message,
 * so the handler processes it on its own thread rather than on the thread that ran this.
 */
package com.dangdang.buy2.checkout.callback2;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutActivity;
import com.dangdang.model.PayCenterData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class AlipayPayRunnable
    implements Runnable
{

    AlipayPayRunnable(CheckoutPresenter presenter, PayCenterData payData, CheckoutPresenter.PayHandler handler)
    {
        this.presenter = presenter;
        this.payData = payData;
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8695, new Class[0], Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // presenter.context must be a CheckoutActivity, or the cast throws ClassCastException.
            // The second argument asks the SDK to show its loading indicator.
            Map<String, String> map = (new PayTask((CheckoutActivity)presenter.context)).payV2(payData.aliMsg, true);
            Message message = new Message();
            // The handler tells this result apart from other messages by what 1000, so it must
            // check for the same code.
            message.what = 1000;
            message.obj = map;
            handler.sendMessage(message);
            return;
        }
    }

    final CheckoutPresenter presenter;
    final PayCenterData payData;
    final CheckoutPresenter.PayHandler handler;
    public static ChangeQuickRedirect changeQuickRedirect;
}
