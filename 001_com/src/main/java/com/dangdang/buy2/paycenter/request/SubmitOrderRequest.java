/*
 * Submits an order to the pay center. setCartInfo must be called first. request then checks
 * through cmbapi whether the CMB app is installed, records the result in installed, cmbAvailable
 * and the cart's hasYwtApp, and sends the whole cart as JSON under data. hanler decodes the reply
 * into payResponse and payInfo and joins the cart's order ids into the pay channel name. It then
 * fills payInfo's PayCenterData by pay type: WeChat fields for type 10, raw or repacked content
 * for type 197, and key-value pairs split from the pay type string.
 */
package com.dangdang.buy2.paycenter.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.paycenter.model.PayRequest;
import com.dangdang.buy2.paycenter.model.PayResponse;
import com.dangdang.buy2.paycenter.model2.PayRequestData;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.PayCenterData;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的支付中心 - 提交订单
 * 
 *
 */
@NBSInstrumented
public final class SubmitOrderRequest extends PayCenterRequest {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by request and copied to payInfo.autoClose in hanler, so hanler depends on request
     * having run on the same instance.
     */
    boolean cmbAvailable;
    /**
     * The decoded reply; its data is also held in payInfo.
     */
    public PayResponse<PayRequest> payResponse;
    public PayRequest payInfo;
    /**
     * Read by both request and hanler, so setCartInfo must be called before either of them.
     */
    private PayRequestData cartInfo;

    public SubmitOrderRequest(Context context) {
        super(context);
        super.setRequestPost(true);
    }

    public final void setCartInfo(PayRequestData cartInfo) {
        this.cartInfo = cartInfo;
    }

    @Override
    public final void request(Map<String, String> urlParams) {
        if (PatchProxy.proxy(new Object[]{urlParams}, this, quickRedirect, false, 17333, new Class[]{Map.class},Void.TYPE).isSupported) {
            return;
        }

        String payChannelCodeName = PayUrlBuilder.getPayChannelCode(context);
        // Casts context to Activity, so this request has to be built with an Activity. The channel
        // code from PayUrlBuilder is passed to the cmbapi factory.
        this.cmbAvailable = cmbapi.CMBApiFactory.createCMBAPI(((Activity) (this.context)), payChannelCodeName).isCMBAppInstalled();
        installed = this.cmbAvailable;
        // The install result reaches the server as hasYwtApp "1" or "0" inside the serialized
        // cart.
        if (this.cmbAvailable) {
            this.cartInfo.getExtendParam().setHasYwtApp("1");
        }
        else {
            this.cartInfo.getExtendParam().setHasYwtApp("0");
        }

        if (this.cartInfo != null) {
            Gson gson = new Gson();
            PayRequestData data = this.cartInfo;

            // The whole cart, including the hasYwtApp value set above, goes out as a single JSON
            // string.
            urlParams.put("data", NBSGsonInstrumentation.toJson(gson, data));
        }

        super.request(urlParams);
    }

    @Override
    public final void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 17334, new Class[]{JSONObject.class},Void.TYPE).isSupported) {
            return;
        }

        super.hanler(obj);
        Gson gson = new Gson();
        String json = !(obj instanceof JSONObject)?obj.toString():NBSJSONObjectInstrumentation.toString(obj);
        Type type = new SubmitOrderToken(this).getType();
        // The reply is decoded straight into PayResponse rather than through DataWrapper, as the
        // query requests do.
        payResponse = (PayResponse<PayRequest>) NBSGsonInstrumentation.fromJson(gson, json, type);
        payInfo = payResponse.getData();
        // When there is no data, nothing below runs and payInfo remains null.
        if(payInfo == null)return;

        String payChannelName = "";
        int i = 0;

        // Joins the cart's order ids with commas and no trailing comma. For example, ids A1 and B2
        // give "A1,B2", and an empty order list gives "".
        while(i < this.cartInfo.getOrderDetail().size()) {
            if (!StringUtils.isNullOrEmpty(payChannelName)) {
                payChannelName = payChannelName + ",";
            }
            payChannelName = payChannelName + this.cartInfo.getOrderDetail().get(i).getOrderId();

            ++i;
        }

        payInfo.setPayChannelName(payChannelName);


        // autoClose mirrors the app-install check made in request.
        payInfo.autoClose = cmbAvailable;
        payInfo.getPayCenterData().payType = payInfo.getPayType();

        String payType = payInfo.getPayType();
        // For type 10 with non-empty content, the content is parsed into WeChat fields and the
        // method returns, even when parsing fails. That return skips payMap, payUrl, aliMsg and
        // the log. With empty content, control falls through to the steps below.
        if (payType.equals("10")) {
            String wxStr = payInfo.getRepContent();
            if (!TextUtils.isEmpty(wxStr)) {
                try {
                    JSONObject wxObj = NBSJSONObjectInstrumentation.init(wxStr);
                    handleWXData(wxObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        } else if (payType.equals("197") && !payInfo.autoClose) {
            payInfo.setPayExtra(payInfo.getRepContent());
        } else if (payType.equals("197") && payInfo.autoClose) {
            JSONObject aliObj = null;
            try {
                aliObj = NBSJSONObjectInstrumentation.init(payResponse.getData().getRepContent());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (aliObj != null) {
                payInfo.tradeNo = aliObj.optString("requestData");
                payInfo.bankCode = aliObj.optString("CMBJumpUrl");
                payInfo.payMoney = aliObj.optString("h5Url");
                payInfo.payTitle = aliObj.optString("method");
            }
        }

        // Reads payType as comma pairs, separated by semicolons when there are several. For
        // example, "a,1;b,2" puts a=1 and b=2 into payMap. A segment without a comma is ignored,
        // so a plain code such as 10 adds nothing, and only the first two comma parts are used.
        if (!TextUtils.isEmpty(payType)) {
            String[] keyValue;
            String[] segmentKeyValue;
            if (payType.contains(";")) {
                String[] strArr = payType.split(";");
                for (String s : strArr) {
                    if (s.contains(",")) {
                        segmentKeyValue = s.split(",");
                        payInfo.getPayCenterData().payMap.put(segmentKeyValue[0], segmentKeyValue[1]);
                    }
                }
            } else {
                if (payType.contains(",")) {
                    keyValue = payType.split(",");
                    payInfo.getPayCenterData().payMap.put(keyValue[0], keyValue[1]);
                }
            }
        }

        // payUrl and aliMsg both receive the same raw content, whatever the type.
        payInfo.getPayCenterData().payUrl = payResponse.getData().getRepContent();
        payInfo.getPayCenterData().aliMsg = payResponse.getData().getRepContent();

        DebugLog.debug("NewPayCenter", !(obj instanceof JSONObject)?obj.toString():NBSJSONObjectInstrumentation.toString(obj));
    }

    /**
     * 解析微信支付参数
     */
    private void handleWXData(JSONObject wxObj) {
        // Called only from hanler after payInfo has been set, which the last line relies on.
        if (PatchProxy.proxy(new Object[]{wxObj}, this, quickRedirect, false, 17335, new Class[]{JSONObject.class},Void.TYPE).isSupported) {
            return;
        }
        // A missing key becomes "". The new object replaces any earlier wData on payInfo's
        // PayCenterData.
        PayCenterData.WXData data = new PayCenterData.WXData();
        data.appId = wxObj.optString("appid", "");
        data.partnerId = wxObj.optString("partnerid", "");
        data.prepayId = wxObj.optString("prepayid", "");
        data.nonceStr = wxObj.optString("noncestr", "");
        data.timeStamp = wxObj.optString("timestamp", "");
        data.packageValue = wxObj.optString("package", "");
        data.sign = wxObj.optString("sign", "");
        payInfo.getPayCenterData().wData = data;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/cashReceive/pay/submitOrder?";
    }
}
