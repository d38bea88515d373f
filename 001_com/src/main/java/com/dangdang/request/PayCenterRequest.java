/*
 * Drives the payment-center call and parses its reply into PayCenterData plus a few standalone
 * strings. request adds the action, order info, order type and optional kmerger, shop_id and
 * pay_url keys, while getRequestUrl rebuilds a full URL from the pay URL given through setPayUrl.
 * hanler chooses between two reply shapes: a non-empty data field is kept as raw data with a base
 * URL; otherwise fields are read one by one, including a weixin_pay_request_result block when
 * pay_id is "82" and an order_info text split into a map. Getters expose the results after hanler
 * has run.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.PayCenterData;
import com.dangdang.model.PayCenterInfo;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class PayCenterRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created with the object, so getPayCenterData does not return null; hanler writes into it in
     * place, so fields from an earlier reply remain unless overwritten.
     */
    private PayCenterData payCenterData = new PayCenterData();
    private PayCenterInfo payCenterInfo = null;
    /**
     * Holds the caller's pay URL until getRequestUrl runs, which replaces it with the rebuilt URL;
     * request sends whichever value it holds at that moment.
     */
    private String payUrl = "";
    private int orderType = 0;
    private String orderInfoText = "";//信息文本
    private String payRequest;
    private boolean kmerger = false;
    /**
     * Set by getRequestUrl from the order_info parameter of the parsed pay URL; empty before that,
     * and null when the parsed map has no order_info key.
     */
    private String orderInfoParam = "";
    private Map<String, String> requestParams;
    private String payTypeId = "0";

    public PayCenterRequest(Context context) {
        super(context);
    }

    public final String getOrderInfoParam() {
        return orderInfoParam;
    }

    public final String getOrderInfoText() {
        return orderInfoText;
    }

    public final void setPayUrl(String s) {
        payUrl = s;
    }

    /**
     * 解析 payUrl 中的参数，去掉公共参数后拼出支付中心的请求 url
     */
    @Override
    public String getRequestUrl() {
        // Two guards: the first can replace the whole method, the second only the
        // parameter-stripping block, so the URL assembly below runs whenever the first guard
        // passes.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32760, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32761, new Class[0], Void.TYPE).isSupported) {
            String[] delParam;
            // Any of these keys found in the parsed map is removed, so only the remaining pairs
            // are appended to the rebuilt URL.
            delParam = new String[]{"user_client", "client_version", "permanent_id", "union_id", "action"};
            requestParams = UrlUtils.parseParams(payUrl);
            if (requestParams != null) {
                orderInfoParam = requestParams.get("order_info");
                for (int i = 0; i < delParam.length; i++) {
                    if (requestParams.containsKey(delParam[i])) {
                        requestParams.remove(delParam[i]);
                    }
                }
            }
        }
        // A plain ApiRequest is built here to obtain fetchBaseUrl's query string; the result is
        // payment host + "/paycenter.php?" + base query + "&action=submit" + the remaining pay URL
        // pairs, stored back into payUrl.
        ApiRequest apiRequest = new ApiRequest(mContext);
        payUrl = CommonUtils.getPaymentUrl(mContext) + "/paycenter.php?" + apiRequest.fetchBaseUrl() + "&action=submit" + UrlUtils.buildQueryString(requestParams);
        return payUrl;
    }

    @Override
    public void request(final Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32762, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keys are put before super.request so they are part of the map the base class receives.
        param.put("action", "paycenter");
        param.put("order_info", PayUrlBuilder.formatOrderMap(payCenterInfo));
        param.put("order_type", String.valueOf(orderType));
        if (kmerger){
            param.put("kmerger", "1");
        }
        if (payCenterInfo != null) {
            param.put("shop_id", payCenterInfo.shopId);
        }
        // pay_url is sent only when non-empty; if getRequestUrl ran first, this is the rebuilt URL
        // rather than the one set through setPayUrl.
        if (!TextUtils.isEmpty(payUrl)) {
            param.put("pay_url", payUrl);
        }
        super.request(param);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32763, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        DebugLog.info(!(json instanceof JSONObject) ? json.toString() : NBSJSONObjectInstrumentation.toString(json));
        // The data field picks the reply shape: empty or absent means structured fields follow,
        // otherwise data and baseUrl are stored and isJson is false.
        String data = json.optString("data", "");
        if (TextUtils.isEmpty(data)) {
            payCenterData.isJson = true;
            payCenterData.paymentId = json.optString("payment_id", "");
            payCenterData.payType = json.optString("pay_id", "");
            orderInfoText = json.optString("order_info", "").trim();
            payRequest = json.optString("pay_request", "");
            // For pay_id "82" with a non-empty weixin_pay_request_result, that string goes to
            // handlerWX and the method returns at once, so order_info splitting, pay_url,
            // alipay_request and the pay_request fields are not read; a JSONException is printed
            // and the method still returns.
            if (json.optString("pay_id", "").equals("82")) {
                String strwx = json.optString("weixin_pay_request_result");
                if (!TextUtils.isEmpty(strwx)) {
                    try {
                        handlerWX(NBSJSONObjectInstrumentation.init(strwx));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
            if (!TextUtils.isEmpty(orderInfoText)) {
                // 格式: key,value;key,value
                if (orderInfoText.contains(";")) {
                    // Each comma pair becomes a payMap entry with the first field as key and the
                    // second as value; e.g. "a,1;b,2" gives a=1 and b=2, a segment without a comma
                    // is skipped, and split with -1 keeps empty fields so "k," stores k with an
                    // empty value.
                    String[] div = orderInfoText.split(";");
                    if (div != null && div.length > 0) {
                        for (int i = 0; i < div.length; i++) {
                            if (div[i].contains(",")) {
                                String[] data1 = div[i].split(",", -1);
                                payCenterData.payMap.put(data1[0], data1[1]);
                            }
                        }
                    }
                } else if (orderInfoText.contains(",")) {
                    String[] data1 = orderInfoText.split(",", -1);
                    payCenterData.payMap.put(data1[0], data1[1]);
                }
            }
            payCenterData.payUrl = json.optString("pay_url", "");
            payCenterData.aliMsg = json.optString("alipay_request", "");
            // pay_request was already read as text into payRequest; these four fields are taken
            // from it only when it is a JSON object.
            JSONObject jo = json.optJSONObject("pay_request");
            if(jo != null){
               requestData = jo.optString("requestData");
               CMBJumpUrl = jo.optString("CMBJumpUrl");
               h5Url = jo.optString("h5Url");
               method = jo.optString("method");
            }
        } else {
            payCenterData.isJson = false;
            payCenterData.data = data;
            payCenterData.contentUrl = json.optString("baseUrl", "");
        }
    }

    /**
     * Copies seven fields of the weixin_pay_request_result object into a new WXData, each
     * defaulting to an empty string, and replaces payCenterData.wData.
     */
    private void handlerWX(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32764, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        PayCenterData.WXData wData = new PayCenterData.WXData();
        wData.appId = json.optString("appid", "");
        wData.partnerId = json.optString("partnerid", "");
        wData.prepayId = json.optString("prepayid", "");
        wData.nonceStr = json.optString("noncestr", "");
        wData.timeStamp = json.optString("timestamp", "");
        wData.packageValue = json.optString("package", "");
        wData.sign = json.optString("sign", "");
        payCenterData.wData = wData;
    }

    public final PayCenterData getPayCenterData() {
        return payCenterData;
    }

    /**
     * Filled by hanler from the pay_request object; they stay null when that object is absent or
     * when the pay_id "82" branch returns first.
     */
    private String requestData;
    private String CMBJumpUrl;
    private String h5Url;
    private String method;

    public final String getRequestData() {
        return requestData;
    }

    public final String getCmbJumpUrl() {
        return CMBJumpUrl;
    }

    public final String getH5Url() {
        return h5Url;
    }

    public final String getMethod() {
        return method;
    }
}
