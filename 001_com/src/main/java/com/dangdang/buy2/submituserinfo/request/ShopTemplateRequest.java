/*
 * Fetches a shop form template from the API. request adds fixed action and controller keys plus
 * any caller form parameters, and hanler, once checkResponse accepts the reply, copies three
 * display strings and parses the whole body into a TemplateInfo. Callers read templateInfo, text,
 * linkUrl and alertText after the reply is handled; templateInfo stays null if the check fails or
 * parsing throws.
 */
package com.dangdang.buy2.submituserinfo.request;

import android.content.Context;

import com.dangdang.buy2.submituserinfo.model.ResponseWrapper;
import com.dangdang.buy2.submituserinfo.model.TemplateInfo;
import com.dangdang.request.ApiRequest;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class ShopTemplateRequest extends ApiRequest {
    public TemplateInfo templateInfo;
    HashMap<String, String> formParams;
    /**
     * These default to empty strings, so readers get "" rather than null before a reply is handled
     * or when the check fails.
     */
    public String text = "";
    public String linkUrl = "";
    public String alertText = "";
    public static ChangeQuickRedirect redirect;

    public ShopTemplateRequest(Context context) {
        super(context);
    }

    public final void setFormParams(HashMap<String, String> formParams) {
        this.formParams = formParams;
    }

    @Override
    public final void request(Map<String, String> mapping) {
        if (PatchProxy.proxy(new Object[]{mapping}, this, redirect, false, 20248, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        mapping.put("a", "get-shop-template");
        mapping.put("c", "training");
        // Caller parameters go in last, so a caller key named a or c replaces the fixed values.
        if (formParams != null) {
            mapping.putAll(formParams);
        }
        super.request(mapping);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, redirect, false, 20249, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        if(checkResponse()) {
            if (!isNullJson(object)) {
                // optString gives an empty string for a missing key, so each field is non-null
                // after this block.
                text = object.optString("text");
                linkUrl = object.optString("linkUrl");
                alertText = object.optString("alertText");
            }

            try {
                Gson gson = new Gson();
                Type type = new ShopTemplateTypeToken(this).getType();
                // The whole body is parsed, not only its data node; Gson maps data into the
                // wrapper and skips top-level keys such as text and linkUrl.
                ResponseWrapper<com.dangdang.buy2.submituserinfo.model.TemplateInfo> wrapper = (ResponseWrapper<TemplateInfo>) NBSGsonInstrumentation.fromJson(gson, object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString(), type);
                templateInfo = wrapper.getData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
