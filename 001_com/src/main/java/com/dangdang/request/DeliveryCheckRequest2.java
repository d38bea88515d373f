/*
 * Checks whether a delivery reminder can be sent for one order. request adds the order
 * delivery-check action and the order id given at construction. hanler copies the reply's tips,
 * contact number, result code and expected delivery time into public fields for the caller to
 * read.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 催单校验请求
 */
public final class DeliveryCheckRequest2 extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String tips;
    private String orderId;
    public String contactNumber;
    public int actionResult;
    public String expectedDeliveryTime;

    public DeliveryCheckRequest2(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 33047, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // String fields missing from the reply become empty strings, and a missing actionResult
        // reads as -1.
        tips = jsonObject.optString("tips");
        contactNumber = jsonObject.optString("contactNumber");
        actionResult = jsonObject.optInt("actionResult", -1);
        expectedDeliveryTime = jsonObject.optString("expectedDeliveryTime");
    }

    @Override
    public void request(Map<String, String> urlParams) {
        if (PatchProxy.proxy(new Object[]{urlParams}, this, changeQuickRedirect, false, 33048, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        urlParams.put("a", "delivery-check");
        urlParams.put("c", "order");
        urlParams.put("orderId", this.orderId);
        super.request(urlParams);
    }
}
