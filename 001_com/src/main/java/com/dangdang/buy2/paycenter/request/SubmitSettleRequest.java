/*
 * Settles payment for orders and mirrors SubmitOrderRequest, with two differences. setCartInfo
 * must still precede request, which runs the CMB app-install check through cmbapi and records it
 * in installed, cmbAvailable and the cart's hasYwtApp. It then sends three cart fields as separate
 * parameters instead of the serialized cart. hanler decodes the reply into payResponse and payInfo
 * and builds the channel name from the reply's order ids when the cart lists no order detail,
 * otherwise from the cart. It then fills PayCenterData by pay type in the same way: WeChat fields
 * for 10, raw or repacked content for 197, and pairs split from the pay type.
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
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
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
 * 新的支付中心 - 支付结账
 * 
 *
 */
@NBSInstrumented
public final class SubmitSettleRequest extends PayCenterRequest {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set in request and copied to payInfo.autoClose by hanler, so request must run first on this
     * instance.
     */
    boolean cmbAvailable;
    /**
     * The decoded reply; payInfo holds its data.
     */
    public PayResponse<PayRequest> payResponse;
    public PayRequest payInfo;
    /**
     * Read by both request and hanler, so setCartInfo has to come first.
     */
    private PayRequestData cartInfo;

    public SubmitSettleRequest(Context context) {
        super(context);
        super.setRequestPost(true);
    }

    public final void setCartInfo(PayRequestData cartInfo) {
        this.cartInfo = cartInfo;
    }

    @Override
    public final void request(Map<String, String> urlParams) {
        if (PatchProxy.proxy(new Object[]{urlParams}, this, quickRedirect, false, 17330, new Class[]{Map.class},Void.TYPE).isSupported) {
            return;
        }

        String payChannelCodeName = PayUrlBuilder.getPayChannelCode(context);
        // The cast requires an Activity context. The channel code from PayUrlBuilder selects the
        // cmbapi instance that performs the install check.
        cmbAvailable = cmbapi.CMBApiFactory.createCMBAPI(((Activity) (this.context)), payChannelCodeName).isCMBAppInstalled();
        installed = this.cmbAvailable;
        // The install result is stored in the cart as hasYwtApp "1" or "0".
        if (this.cmbAvailable) {
            cartInfo.getExtendParam().setHasYwtApp("1");
        }
        else {
            cartInfo.getExtendParam().setHasYwtApp("0");
        }

        if (cartInfo != null) {
            PayRequestData data = cartInfo;
            // The cart is not serialized on this path: payAmount is sent as data, orderSubject as
            // partner and orderNo as sign, and the hasYwtApp value set above is not among them.
            urlParams.put("data", data.payAmount);
            urlParams.put("partner", data.orderSubject);
            urlParams.put("sign", data.orderNo);
        }

        super.request(urlParams);
    }

    @Override
    public final void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 17331, new Class[]{JSONObject.class},Void.TYPE).isSupported) {
            return;
        }

        super.hanler(obj);
        Gson gson = new Gson();
        String json = !(obj instanceof JSONObject)?obj.toString():NBSJSONObjectInstrumentation.toString(obj);
        Type type = new SubmitSettleToken(this).getType();
        // Decoded straight into PayResponse, not through DataWrapper.
        payResponse = (PayResponse<PayRequest>) NBSGsonInstrumentation.fromJson(gson, json, type);
        payInfo = payResponse.getData();
        // Without data, the method stops here and payInfo stays null.
        if (payInfo == null) return;

        String payChannelName = "";
        // When the cart has no order detail, the ids come from the reply's getOrderIds; otherwise
        // they come from the cart. Either way they are joined with commas, so ids 7 and 9 give
        // "7,9", and an empty list gives "".
        if (ListUtils.isEmpty(this.cartInfo.getOrderDetail())) {
            int i = 0;
            // 1. 从submitSettle返回的支付信息结果中获取支付详情

            for (i = 0; i < payResponse.getData().getOrderIds().size(); ++i) {
                if (!StringUtils.isNullOrEmpty(payChannelName)) {
                    payChannelName = payChannelName + ",";
                }

                payChannelName = payChannelName + payResponse.getData().getOrderIds().get(i);
            }
        }
        else {
            // 2. 获取去结账界面传入的支付详情
            int i = 0;
            while (i < this.cartInfo.getOrderDetail().size()) {
                if (!StringUtils.isNullOrEmpty(payChannelName)) {
                    payChannelName = payChannelName + ",";
                }

                payChannelName = payChannelName + this.cartInfo.getOrderDetail().get(i).getOrderId();

                ++i;
            }
        }

        payInfo.setPayChannelName(payChannelName);

        // autoClose carries over the install check made in request.
        payInfo.autoClose = cmbAvailable;
        payInfo.getPayCenterData().payType = payInfo.getPayType();

        String payType = payInfo.getPayType();
        // For type 10 with non-empty content, the WeChat fields are filled and the method returns,
        // even after a parse failure. This skips payMap, payUrl, aliMsg and the log. Empty content
        // falls through instead.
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

        // Splits payType into key,value pairs, using semicolons between pairs when there are
        // several. For example, "x,1;y,2" maps x=1 and y=2, a segment with no comma is skipped,
        // and a plain code such as 197 adds nothing.
        if (!TextUtils.isEmpty(payType)) {
            String[] tokens_01;
            String[] tokens_02;
            if (payType.contains(";")) {
                String[] strArr = payType.split(";");
                for (String s : strArr) {
                    if (s.contains(",")) {
                        tokens_02 = s.split(",");
                        payInfo.getPayCenterData().payMap.put(tokens_02[0], tokens_02[1]);
                    }
                }
            } else {
                if (payType.contains(",")) {
                    tokens_01 = payType.split(",");
                    payInfo.getPayCenterData().payMap.put(tokens_01[0], tokens_01[1]);
                }
            }
        }

        // Both fields receive the same raw content regardless of type.
        payInfo.getPayCenterData().payUrl = payResponse.getData().getRepContent();
        payInfo.getPayCenterData().aliMsg = payResponse.getData().getRepContent();

        DebugLog.debug("NewPayCenter", !(obj instanceof JSONObject)?obj.toString():NBSJSONObjectInstrumentation.toString(obj));
    }

    /**
     * 解析微信支付参数
     */
    private void handleWXData(JSONObject wxObj) {
        // Invoked only from hanler once payInfo is set, which the final assignment needs.
        if (PatchProxy.proxy(new Object[]{wxObj}, this, quickRedirect, false, 17332, new Class[]{JSONObject.class},Void.TYPE).isSupported) {
            return;
        }
        // Absent keys become "". The new object replaces any earlier wData.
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
        return "/cashReceive/pay/submitSettle?";
    }
}
