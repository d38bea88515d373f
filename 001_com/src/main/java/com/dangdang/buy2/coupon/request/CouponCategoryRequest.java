/*
 * Requests the coupon center's category tabs and parses them into data. request tags the call with
 * its action name before sending. After the base class has stored the response, hanler uses Gson
 * to turn the whole JSON object into a DataWrapper of ShareTabs when checkResponse passes.
 */
package com.dangdang.buy2.coupon.request;

import android.content.Context;

import com.dangdang.buy2.coupon.model.ShareTabs;
import com.dangdang.buy2.pintuan.model.DataWrapper;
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
public final class CouponCategoryRequest extends ApiRequest {


    /**
     * Stays null until a response passes checkResponse.
     */
    public ShareTabs data;
    public static ChangeQuickRedirect redirect;


    public CouponCategoryRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, redirect, false, 9938, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The caller's map is changed in place; an existing action key is overwritten.
        map.put("action", "coupon_center_category");
        super.request(map);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 9939, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        if (this.checkResponse()) {
            Gson gson = new Gson();
            String json = NBSJSONObjectInstrumentation.toString(jsonObject);
            // A TypeToken subclass is needed because a plain class literal loses the ShareTabs
            // type argument at runtime.
            Type type = new CouponCategoryType(this).getType();
            DataWrapper data = (DataWrapper) NBSGsonInstrumentation.fromJson(gson, json, type);
            this.data = (ShareTabs) data.getData();
        }
    }

}
