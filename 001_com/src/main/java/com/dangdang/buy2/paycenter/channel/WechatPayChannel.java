/*
 * Sends a payment request through the WeChat open SDK. The response comes back later through
 * onUserInfoChanged and is mapped to a PayResult. start builds a PayReq from the server's WXData
 * and packs a PayExtData as JSON into extData, which onUserInfoChanged reads back from
 * PayResp.extData into the payExtData field before deciding the outcome. The callback receives -3
 * when the app is not installed, 3 once the request is sent, and 200 or -1 as the final result.
 */
package com.dangdang.buy2.paycenter.channel;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.paycenter.event.PayResult;
import com.dangdang.buy2.paycenter.event.PaymentServices;
import com.dangdang.buy2.paycenter.model.PayRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.PayCenterData;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付渠道
 */
@NBSInstrumented
public final class WechatPayChannel implements PaymentServices.PaymentMethod {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * onUserInfoChanged's final branch calls this without a null check, so start must have set a
     * non-null callback before a response arrives.
     */
    private ResultCallback2<PayResult> callback;
    /**
     * Replaced by the object parsed from the response's extData. If extData is empty or parsing
     * throws, the earlier value stays.
     */
    private PayExtData payExtData = new PayExtData();
    private Context context;
    @Override
    public final void start(Context context, PayRequest payRequest, ResultCallback2<PayResult> callback) {
        if (PatchProxy.proxy(new Object[]{context, payRequest, callback}, this, patchRedirect, false, 17369, new Class[]{Context.class, PayRequest.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        this.callback = callback;
        // Both the PayCenterData and its wData are dereferenced without checks, so neither may be
        // null.
        PayCenterData payCenterData = payRequest.getPayCenterData();
        PayCenterData.WXData wxData = payCenterData.wData;
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(),
                wxData.appId);
        // When the app is missing, -3 is reported and nothing is sent.
        if (!api.isWXAppInstalled()) {
            if (callback != null) {
                callback.callback(null, -3);
            }
            return;
        }

        // The appId is registered before sendReq is called.
        api.registerApp(wxData.appId);

        PayReq request = new PayReq();
        request.appId = wxData.appId;
        request.partnerId = wxData.partnerId;
        request.prepayId = wxData.prepayId;
        request.nonceStr = wxData.nonceStr;
        request.timeStamp = wxData.timeStamp;
        request.packageValue = wxData.packageValue;
        request.sign = wxData.sign;
        // A separate object from the payExtData field; only its JSON travels with the request,
        // with settle false and the sign.
        PayExtData pData = new PayExtData();
        pData.setOrderInfo(payRequest.getPayChannelName());
        pData.setOrderType(StringUtils.nullToEmpty(payRequest.getPayDesc()));
        pData.setSign(wxData.sign);
        pData.setSettle(false);
        request.extData = NBSGsonInstrumentation.toJson(new Gson(), pData);

        // If sendReq returns false, no status is reported at all.
        boolean isSendReqSuc = api.sendReq(request);//发送这次支付请求
        if (isSendReqSuc && callback != null) {//请求发送成功且回调不为空
            callback.callback(null, 3);
        }

    }

    @Override
    public final void onUserInfoChanged(Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 17370,
                new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseResp resp = (BaseResp) data;
        // Only responses of type 5 are handled, and they are cast to PayResp; any other type
        // produces no callback.
        if (resp.getType() == 5) {
            try {
                String extData = ((PayResp) resp).extData;
                if (!CommonUtils.isEmptyString(extData)) {
                    Gson gson = new Gson();
                    payExtData = NBSGsonInstrumentation.fromJson(gson, extData, PayExtData.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // errCode 0 is the only success value; errCode -2, for example, makes isSuccess false.
            boolean isSuccess = resp.errCode == 0;
            // Auction orders always report 200, whatever errCode was; the success flag is only
            // logged.
            if (payExtData.isAuction()) {
                DebugLog.info("AUCTIONPAY", String.valueOf(isSuccess));
                if (callback != null) {
                    callback.callback(new PayResult(101, payExtData), 200);
                }
                return;
            }
            // When a custId is present, oneyuanbuy records the outcome as "1" or "0".
            if (!TextUtils.isEmpty(payExtData.getCustId())) {
                if (isSuccess) {
                    payExtData.setOneyuanbuy("1");
                } else {
                    payExtData.setOneyuanbuy("0");
                }
            }

            if (resp.errCode != 0) {
                // The code is reported as text, so errCode -1 becomes "-1".
                String errMsg = "" + resp.errCode; // 微信返回值
                DebugLog.reportError(context, "PayFailed", String.format("支付失败payType:%s,errorCode:%s", "", errMsg));
            }

            // The final result puts the success flag on payExtData and reports 200 or -1.
            payExtData.setSuccess(isSuccess);
            if (!isSuccess) {
                callback.callback(new PayResult(101, payExtData ), -1);
            } else {
                callback.callback(new PayResult(101, payExtData), 200);
            }
        }
    }

    @Override
    public final int getType() {
        // Type code this channel reports through PaymentMethod.getType.
        return 101;
    }
}
