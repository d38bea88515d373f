/*
 * Handles the reply to the settle request sent by PayCenterManager.payDirect. On success it maps
 * the reply's payType string to a launcher type and hands the pay info to
 * PayCenterManager.startPayMethod. On failure it reports status -1 to the caller's callback, or
 * code 103 when the order is already paid. It keeps the request, context and callback given at
 * construction and reads the request's parsed reply fields when callBack runs.
 */
package com.dangdang.buy2.paycenter.event;

import android.content.Context;

import com.dangdang.buy2.paycenter.request.SubmitSettleRequest;
import com.dangdang.model.PayCenterData;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付中心请求回调
 *
 */
public final class AltPayCenterCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final PayCenterManager manager;
    final SubmitSettleRequest request;
    final Context context;
    /**
     * Caller's callback, which may be null; every branch checks it, and the launch below passes a
     * NoopAltPayCallback in its place.
     */
    final ResultCallback2<PayResult> callback;

    AltPayCenterCallback(PayCenterManager manager, SubmitSettleRequest request, Context context, ResultCallback2<PayResult> callback) {
        this.manager = manager;
        this.request = request;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void callBack() {
        // If the PatchProxy redirect reports the call as supported, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 17359, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // A false checkResponse leads to the outer else branch, which looks for an already-paid
        // order.
        if (request.checkResponse()) {
            if (request.checkResponseAndShowMsg(context)) {
                int type = -1;
                PayCenterData data = request.payInfo.getPayCenterData();
                // Example: payType "10" gives type 101, which PaymentDispatcher turns into a
                // WechatPayChannel. Any value not listed here leaves type at -1, reports -1 and
                // launches nothing.
                if (data.payType.equals("11") || data.payType.equals("506") || data.payType.equals("506")) {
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
                if (type != -1) {
                    if (callback == null) {
                        // startPayMethod always gets a callback object, so a NoopAltPayCallback is
                        // passed when the caller gave none.
                        PayCenterManager.getInstance().startPayMethod(context, type, request.payInfo, new NoopAltPayCallback(this));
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
                // Only the exact error code ORDER_ALREADY_PAID becomes a PayResult with code 103,
                // delivered with status 103 and the reply's error data. Any other code, or a
                // missing pay response, reports -1.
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
