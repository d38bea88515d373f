/*
 * Fetches a version-2 captcha from the /mapi/user gateway over HTTPS. request adds the
 * get_captcha_v2 action. hanler stores the reply's errorCode and deserialises the whole reply with
 * Gson into a TextVerifyGetModel, which replaces the empty model made in the constructor. The Gson
 * and JSON string conversions go through the NBS instrumentation helpers.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.loginplug.model.TextVerifyGetModel;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.HttpSchemeHelper;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class CaptchaV2Request extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction, because the constructor fills it with an empty model before any
     * reply is parsed.
     */
    public TextVerifyGetModel verifyModel;
    public int errorCode;

    public CaptchaV2Request(Context context) {
        super(context);
        verifyModel = new TextVerifyGetModel();
        HttpSchemeHelper.configureHttps(context, this);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31625, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        params.put("action", "get_captcha_v2");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31626, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);
        // optInt yields 0 when errorCode is missing or not numeric, so 0 alone does not prove the
        // key was present.
        errorCode = json.optInt("errorCode");
        Gson gson = new Gson();
        if (!(json instanceof JSONObject)) {
            verifyModel = NBSGsonInstrumentation.fromJson(gson, json.toString(), TextVerifyGetModel.class);
        } else {
            verifyModel = NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(json), TextVerifyGetModel.class);
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // When the Robust redirect handles the call, its string is returned; otherwise the user
        // endpoint is built by HttpSchemeHelper.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31627, new Class[]{Map.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return HttpSchemeHelper.buildBaseUrl(mContext,params, "/mapi/user");
    }

}
