/*
 * Fetches the pay-for-another details of one order and turns the JSON reply into a ReplacePayInfo.
 * The caller builds it with an order id and calls asyncRequest from ApiRequest2; request adds the
 * id to the parameter map and hanler parses the reply. hanler creates payInfo first, then
 * parseDescription and parseProducts append into its lists, so those two only run after payInfo is
 * assigned. payInfo stays null until a reply passes checkResponse.
 */
package com.dangdang.buy2.checkout.replacepay;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PayForAnotherRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Result of the last parsed reply, for the caller to read after the request completes.
     */
    public ReplacePayInfo payInfo;
    public String orderId;

    public PayForAnotherRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    /**
     * Returns the same path on every call; the map argument is ignored.
     */
    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/checkoutapi/payForAnother/get?";
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 10333, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        // Sent under the key orderIds and added after the base class has filled the map.
        map.put("orderIds", orderId);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 10334, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // Only a reply that passes the base check is parsed; otherwise payInfo keeps its earlier
        // value.
        if (checkResponse()) {
            JSONObject data = jsonObject.optJSONObject("data");
            payInfo = new ReplacePayInfo();
            payInfo.topTips = data.optString("topTips");
            payInfo.isValid = data.optBoolean("isValid", false);
            payInfo.payableAmount = data.optString("payableAmount");
            // Seconds left to pay; -1 when the key is absent, which the screen treats as no timer.
            payInfo.remainingPayDuration = data.optInt("remainingPayDuration", -1);
            payInfo.remainingTimes = data.optString("remainingTimes");
            payInfo.invalidReasonTips = data.optString("invalidReasonTips");
            JSONArray descriptions = data.optJSONArray("descriptions");
            parseDescription(descriptions);
            JSONArray products = data.optJSONArray("products");
            parseProducts(products);
        }
    }

    /**
     * Appends each entry as a string; a null or empty array adds nothing.
     */
    private void parseDescription(JSONArray descriptions) {
        if (PatchProxy.proxy(new Object[]{descriptions}, this, changeQuickRedirect, false, 10335, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (descriptions != null && descriptions.length() > 0) {
            for (int i = 0; i < descriptions.length(); i++) {
                String description = descriptions.optString(i);
                payInfo.descriptions.add(description);
            }
        }
    }

    private void parseProducts(JSONArray products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 10336, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Entries that are not JSON objects are skipped, so the product list can be shorter than
        // the array.
        if (products != null && products.length() > 0) {
            for (int i = 0; i < products.length(); i++) {
                JSONObject productInfo = products.optJSONObject(i);
                if (productInfo != null) {
                    ReplacePayInfo.ReplacePayProductInfo replacePayProductInfo = new ReplacePayInfo.ReplacePayProductInfo();
                    replacePayProductInfo.imageUrl = productInfo.optString("productImgUrl");
                    replacePayProductInfo.productName = productInfo.optString("productName");
                    replacePayProductInfo.productCount = productInfo.optString("productCount");
                    payInfo.products.add(replacePayProductInfo);
                }
            }
        }
    }
}
