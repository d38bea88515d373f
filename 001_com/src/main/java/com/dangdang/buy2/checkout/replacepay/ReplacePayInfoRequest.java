/*
 * Requests the pay-for-another details for an order and parses the reply into a ReplacePayInfo.
 * request adds the order id under the orderIds key, and the gateway path selects the get endpoint.
 * hanler fills the scalar fields, using defaults for absent keys, then copies the descriptions and
 * products arrays. The result stays in payInfo for the callback to read after the reply is
 * handled.
 */
package com.dangdang.buy2.checkout.replacepay;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 代付详情请求
 */
public final class ReplacePayInfoRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a successful response has been handled; each such response replaces it with a
     * fresh object.
     */
    public ReplacePayInfo payInfo;
    public String orderId;

    public ReplacePayInfoRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 8885, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters are added first, then orderIds is set on the same map.
        super.request(params);
        params.put("orderIds", orderId);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 8886, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        if (checkResponse()) {
            JSONObject data = object.optJSONObject("data");
            payInfo = new ReplacePayInfo();
            payInfo.topTips = data.optString("topTips");

            // A missing isValid reads as false, so the send button ends up disabled; optString
            // gives an empty string for absent text keys.
            payInfo.isValid = data.optBoolean("isValid", false);
            payInfo.payableAmount = data.optString("payableAmount");
            // -1 marks an absent duration, which the callback treats as hiding the countdown; 0 is
            // kept separate and means the time has expired.
            payInfo.remainingPayDuration = data.optInt("remainingPayDuration", -1);
            payInfo.remainingTimes = data.optString("remainingTimes");
            payInfo.invalidReasonTips = data.optString("invalidReasonTips");

            /* 代付规则说明 */
            JSONArray descArray = data.optJSONArray("descriptions");
            // The descriptions copy is skipped when a patch takes over this step, when the array
            // is missing, or when it is empty; otherwise each entry is added as text, in order.
            if (!PatchProxy.proxy(new Object[]{descArray}, this, changeQuickRedirect, false, 8887, new Class[]{JSONArray.class}, Void.TYPE).isSupported
                    && descArray != null && descArray.length() > 0) {
                for (int index = 0; index < descArray.length(); index++) {
                    String description = descArray.optString(index);
                    payInfo.descriptions.add(description);
                }
            }

            /* 代付商品信息 */
            JSONArray productArray = data.optJSONArray("products");
            // If a patch handles the products step, the method returns here and products stays
            // empty.
            if (PatchProxy.proxy(new Object[]{productArray}, this, changeQuickRedirect, false, 8888, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
                return;
            }
            if (productArray != null && productArray.length() > 0) {
                for (int index = 0; index < productArray.length(); index++) {
                    JSONObject object0 = productArray.optJSONObject(index);
                    // Entries that are not JSON objects are skipped, so the product list can be
                    // shorter than the array; the image comes from the productImgUrl key.
                    if (object0 != null) {
                        ReplacePayInfo.ReplacePayProductInfo product = new ReplacePayInfo.ReplacePayProductInfo();
                        product.imageUrl = object0.optString("productImgUrl");
                        product.productName = object0.optString("productName");
                        product.productCount = object0.optString("productCount");
                        payInfo.products.add(product);
                    }
                }
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/checkoutapi/payForAnother/get?";
    }
}
