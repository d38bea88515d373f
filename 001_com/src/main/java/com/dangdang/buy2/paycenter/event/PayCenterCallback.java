/*
 * Handles the reply to the order request sent by PayCenterManager.pay. A successful reply is
 * mapped from its payType string to a launcher type, and the pay info is passed to startPayMethod.
 * Failures report -1, or code 103 for an already-paid order. Unlike AltPayCenterCallback, it also
 * receives the original PayRequestData and copies that data's redirect URL into the pay info's
 * description before launching.
 */
package com.dangdang.buy2.paycenter.event;

import android.content.Context;

import com.dangdang.buy2.paycenter.request.SubmitOrderRequest;
import com.dangdang.buy2.paycenter.model2.PayRequestData;
import com.dangdang.model.PayCenterData;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 订单提交的回调
 *
 */
public final class PayCenterCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final PayCenterManager manager;
    final SubmitOrderRequest request;
    final Context context;
    /**
     * Here this is the PayResultCallback wrapper built in PayCenterManager.pay, so the object
     * itself is never null even when the caller's own callback was null.
     */
    final ResultCallback2<PayResult> callback;
    /**
     * Original request data; only its redirect URL is read, and it must not be null once a
     * successful reply arrives.
     */
    final PayRequestData payParams;

    PayCenterCallback(PayCenterManager manager, SubmitOrderRequest request, Context context, ResultCallback2<PayResult> callback, PayRequestData payParams) {
        this.manager = manager;
        this.request = request;
        this.context = context;
        this.callback = callback;
        this.payParams = payParams;
    }

    @Override
    public void callBack() {
        // If the PatchProxy redirect reports the call as supported, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 17358, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            if (request.checkResponseAndShowMsg(context)) {
                int type = -1;
                PayCenterData data = request.payInfo.getPayCenterData();
                // Example: "11" or "506" gives type 100 (AlipayPayChannel), "10" gives 101 and
                // "197" gives 102. Any other value reports -1 and leaves type at -1, so nothing is
                // launched.
                if (data.payType.equals("11") || data.payType.equals("506")) {
                    type = 100;
                } else if (data.payType.equals("10")) {
                    type = 101;
                } else if (data.payType.equals("197")) {
                    type = 102;
                } else {
                    if (callback != null) {
                        callback.callback(null, -1);
                    }
                }
                // Runs for every successful reply, including one whose payType is not listed. A
                // null redirect URL becomes an empty description.
                request.payInfo.setPayDesc(StringUtils.nullToEmpty(payParams.getRedirectUrl()));
                if (type != -1) {
                    if (callback == null) {
                        // startPayMethod always gets a callback object, so a NoopPayCallback is
                        // passed when none is set.
                        PayCenterManager.getInstance().startPayMethod(context, type, request.payInfo, new NoopPayCallback(this));
                    } else {
                        PayCenterManager.getInstance().startPayMethod(context, type, request.payInfo, callback);
                    }
                }
            } else {
                if (callback == null) {
                    return;
                }
                callback.callback(null, -1);
            }
        } else {
            if (callback == null) {
                return;
            }
            if (request.payResponse != null) {
                // Only ORDER_ALREADY_PAID turns the failure into a PayResult with code 103 and
                // status 103, carrying the reply's error data. Through PayResultCallback, status
                // 103 then ends in cancelPay without opening the result page.
                if ("ORDER_ALREADY_PAID".equals(StringUtils.nullToEmpty(request.payResponse.getErrorCode()))) {
                    PayResult result = new PayResult(103, request.payResponse.getErrorData());
                    callback.callback(result, 103);
                } else {
                    callback.callback(null, -1);
                }
            } else {
                callback.callback(null, -1);
            }
        }
    }


}
