/*
 * Requests one page of the coupon center list and parses it into data. request fills in fixed
 * parameters and then merges any extra parameters set beforehand. After the base class stores the
 * response, hanler uses Gson to read it into a ResponseData of ActivityPageResult when
 * checkResponse passes.
 */
package com.dangdang.buy2.coupon.request;

import android.content.Context;

import com.dangdang.buy2.coupon.model.ActivityPageResult;
import com.dangdang.buy2.coupon.model.ResponseData;
import com.dangdang.request.ApiRequest;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class CouponCenterRequest extends ApiRequest {

    /**
     * Null until a response passes checkResponse.
     */
    public ActivityPageResult data;
    public static ChangeQuickRedirect redirect;
    /**
     * Must be set before request runs to take effect; null or empty means no extra parameters.
     */
    private Map<String, String> extraParams;

    public CouponCenterRequest(Context context) {
        super(context);
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, redirect, false, 9936, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("action", "coupon_center_list_new");
        map.put("isSupportDiscountCoupon", "1");
        // Merged last, so an extra key such as action replaces the fixed value set above.
        if (extraParams != null && extraParams.size() > 0){
            map.putAll(extraParams);
        }
        super.request(map);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 9937, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        if (this.checkResponse()) {
            Gson gson = new Gson();
            String json = NBSJSONObjectInstrumentation.toString(jsonObject);
            // The type token keeps the ActivityPageResult type argument that Gson needs for the
            // generic wrapper.
            Type type = new CouponCenterType(this).getType();
            ResponseData data = (ResponseData) NBSGsonInstrumentation.fromJson(gson, json, type);
            this.data = (ActivityPageResult) data.getData();
        }
    }

}
