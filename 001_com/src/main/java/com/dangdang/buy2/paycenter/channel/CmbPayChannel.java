/*
 * Starts a CMB payment either through the CMB app SDK or by opening YwtWebviewActivity. The
 * outcome arrives later through onUserInfoChanged. start stores the request, context and callback,
 * fills payExtData and picks a path, and it reports status 3 after either path. When invokeType is
 * null or empty, autoClose chooses the SDK path. Otherwise only invokeType "0" chooses the SDK
 * path and every other value opens the web page. onUserInfoChanged uses payParams and callback
 * without null checks, so start has to run first with a non-null callback.
 */
package com.dangdang.buy2.paycenter.channel;

import android.content.Context;
import android.content.Intent;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBRequest;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.paycenter.event.PayResult;
import com.dangdang.buy2.paycenter.event.PaymentServices;
import com.dangdang.buy2.paycenter.model.PayRequest;
import com.dangdang.buy2.paycenter.ui.YwtWebviewActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.YwtPayResult;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/*
 * 招行一网通支付
 */
public final class CmbPayChannel implements PaymentServices.PaymentMethod {
    public static ChangeQuickRedirect patchRedirect;
    private PayExtData payExtData = new PayExtData();
    private Context context;
    /**
     * The channel code from PayUrlBuilder, used to build the SDK handle; set only on the SDK path.
     */
    private String payToken;
    /**
     * Kept so onUserInfoChanged can check autoClose and know which kind of data to expect.
     */
    private PayRequest payParams;
    private ResultCallback2<PayResult> callback;


    @Override
    public final void start(Context context, PayRequest payRequest, ResultCallback2<PayResult> callback) {
        if (PatchProxy.proxy(new Object[]{context, payRequest, callback}, this, patchRedirect, false, 17371, new Class[]{Context.class, PayRequest.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        this.callback = callback;
        this.payParams = payRequest;
        payExtData.setOrderInfo(payRequest.getPayChannelName());
        payExtData.setOrderType(StringUtils.nullToEmpty(payRequest.getPayDesc()));
        if (StringUtils.isNullOrEmpty(payRequest.getInvokeType())) {

            // With no invokeType, autoClose alone decides: true uses the SDK, false opens the web
            // page.
            if (payRequest.autoClose) {
                payToken = PayUrlBuilder.getPayChannelCode(this.context);
                // The context must be a NormalActivity or this cast throws.
                CMBApi cmbPayHandle = CMBApiFactory.createCMBAPI(
                        (NormalActivity) this.context, payToken);
                CMBRequest cmbPayRequest = new CMBRequest();
                // Request fields are filled from PayRequest fields as they stand: tradeNo,
                // bankCode, payMoney and payTitle go to requestData, CMBJumpAppUrl, CMBH5Url and
                // method.
                cmbPayRequest.requestData = payRequest.tradeNo;
                cmbPayRequest.CMBJumpAppUrl = payRequest.bankCode;
                cmbPayRequest.CMBH5Url = payRequest.payMoney;
                cmbPayRequest.method = payRequest.payTitle;
                cmbPayHandle.sendReq(cmbPayRequest);
            } else {
                // The web path passes the request's payExtra under the key "YwtWebviewActivity".
                Intent intent = new Intent();
                intent.setClass(this.context, YwtWebviewActivity.class);
                intent.putExtra("YwtWebviewActivity", payRequest.getPayExtra());
                this.context.startActivity(intent);
            }
        }else {
            // A null invokeType becomes "" before the compare, and only an exact "0" takes the SDK
            // path. For example, "1" opens the web activity.
            if (StringUtils.nullToEmpty(payRequest.getInvokeType()).equals(
                    "0")) {
                payToken = PayUrlBuilder.getPayChannelCode(this.context);
                CMBApi cmbPayHandle = CMBApiFactory.createCMBAPI(
                        (NormalActivity) this.context, payToken);
                CMBRequest cmbPayRequest = new CMBRequest();
                cmbPayRequest.requestData = payRequest.tradeNo;
                cmbPayRequest.CMBJumpAppUrl = payRequest.bankCode;
                cmbPayRequest.CMBH5Url = payRequest.payMoney;
                cmbPayRequest.method = payRequest.payTitle;
                cmbPayHandle.sendReq(cmbPayRequest);
            } else {
                Intent intent = new Intent();
                intent.setClass(this.context, YwtWebviewActivity.class);
                intent.putExtra("YwtWebviewActivity", payRequest.getPayExtra());
                this.context.startActivity(intent);
            }
        }

        // Status 3 means the payment was launched, not that it was paid.
        if (this.callback != null) {
            this.callback.callback(null, 3);
        }


    }


    /**
     * onUserInfoChanged 只关注支付成功，支付失败
     */
    @Override
    public final void onUserInfoChanged(Object data) {
        if (PatchProxy
                .proxy(new Object[]{data}, this, patchRedirect, false, 17372,
                        new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // autoClose decides the shape of data: a YwtPayResult when true, an Integer status code
        // when false.
        if (payParams.autoClose) {
            YwtPayResult payResult = (YwtPayResult) data;
            DebugLog.debug("", "");
            // A null result is reported straight away as failure (-1).
            if (payResult == null) {
                callback.callback(new PayResult(101, payExtData), -1);
                return;
            }
            if (!CommonUtils.isEmptyString(payResult.message)
                    && payResult.message.contains("")) {
                if (payResult.message.contains("")) {
                    callback.callback(new PayResult(101, payExtData), 200);
                } else {
                    callback.callback(new PayResult(101, payExtData), -1);
                }
            }
        } else {
            // An Integer is forwarded unchanged as the status code, so 200 reaches the caller as
            // 200. Data of any other type produces no callback at all.
            if (data != null && data instanceof Integer) {
                callback.callback(new PayResult(101, payExtData), (Integer) data);
            }
        }
    }

    @Override
    public final int getType() {
        // Type code this channel reports through PaymentMethod.getType.
        return 102;
    }
}
