/*
 * Processes a pay-center reply on the presenter's handler, which PayCenterTimeoutCallback posts it
 * to; all the fields it uses are read from that callback. After reporting a slow reply, it stores
 * the order info and routes by pay type. Types 79, 92, 13 and 506 go to startAlipay, 82 to
 * startWxPay and 197 to startCmbPay, and 101 takes no further action. Any other type, or a failed
 * response, opens the pay-order page, triggers action 1 and reports an error.
 */
package com.dangdang.buy2.checkout.callback2;

import android.app.Activity;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.PayCenterData;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.WxPayHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayCenterRunnable
    implements Runnable
{

    PayCenterRunnable(PayCenterTimeoutCallback task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8694, new Class[0], Void.TYPE).isSupported)
            return;
        // Report pay-center responses that took longer than three seconds
        long elapsed = System.currentTimeMillis() - task.startTime;
        // Example: a reply 4200 ms after startTime is reported as "type=paycenter#timeout=4200".
        // An elapsed time of 3000 or less is not reported.
        if(elapsed > 3000L)
            DebugLog.reportWarning(task.presenter.context, "CheckoutSubmitTimeOut", String.format("type=paycenter#timeout=%s", new Object[] {
                String.valueOf(elapsed)
            }));
        if(task.response.checkResponseAndShowMsg(task.presenter.context))
        {
            // presenter.context must be an Activity here, or the cast throws ClassCastException.
            new WxPayHelper((Activity)task.presenter.context);
            // The order info is stored on the presenter before any payment path starts, whatever
            // the pay type.
            task.presenter.orderInfo = task.response.getOrderInfoParam();
            PayCenterData paycenterdata = task.response.getPayCenterData();
            // equals is called on payType itself, so paycenterdata and its payType must both be
            // non-null.
            if(paycenterdata.payType.equals("79") || paycenterdata.payType.equals("92") || paycenterdata.payType.equals("13") || paycenterdata.payType.equals("506"))
            {
                // Unlike the other payment branches, this one does not turn the loading indicator
                // off.
                CheckoutPresenter.startAlipay(task.presenter, paycenterdata);
            } else
            if(paycenterdata.payType.equals("82"))
            {
                if(task.presenter.view != null)
                    task.presenter.view.setLoading(false);
                // Loading is turned off first; the WeChat data and the order info text are then
                // handed to startWxPay.
                com.dangdang.model.PayCenterData.WXData wxdata = paycenterdata.wData;
                CheckoutPresenter.startWxPay(task.presenter, wxdata, task.response.getOrderInfoText());
            } else
            if(paycenterdata.payType.equals("197"))
            {
                if(task.presenter.view != null)
                    task.presenter.view.setLoading(false);
                // The whole pay-center response is passed on, not just its pay data.
                CheckoutPresenter.startCmbPay(task.presenter, task.response);
            } else
            if(!paycenterdata.payType.equals("101"))
            {
                if(task.presenter.view != null)
                    task.presenter.view.setLoading(false);
                // The fallback for an unknown type reports that type, with null turned into an
                // empty string.
                UrlDispatcher.getInstance().route(task.presenter.context, "payorder://").start();
                task.presenter.handleAction(1);
                DebugLog.reportError(task.presenter.context, "CheckoutPayFailed", String.format("\u7ED3\u7B97\u652F\u4ED8\u5931\u8D25payType:%s", new Object[] {
                    StringUtils.nullToEmpty(paycenterdata.payType)
                }));
            }
        } else
        {
            if(task.presenter.view != null)
                task.presenter.view.setLoading(false);
            UrlDispatcher.getInstance().route(task.presenter.context, "payorder://").start();
            task.presenter.handleAction(1);
            // String.format with no arguments returns the pattern unchanged.
            DebugLog.reportError(task.presenter.context, "CheckoutPayFailed", String.format("\u7ED3\u7B97\u652F\u4ED8\u5931\u8D25", new Object[0]));
            return;
        }
    }

    final PayCenterTimeoutCallback task;
    public static ChangeQuickRedirect changeQuickRedirect;
}
