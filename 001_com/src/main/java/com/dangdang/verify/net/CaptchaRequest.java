/*
 * Fetches a captcha by adding action get_captcha_v2 to the parameters, with the URL built by
 * HttpHelper on the /mapi/user path. The constructor applies HttpHelper's https settings to this
 * request and seeds captchaModel with an empty TextVerifyGetModel, so the field is non-null before
 * any reply. When a reply arrives, errorCode is read from its top level, and the whole reply is
 * turned back into JSON text and mapped by Gson onto a new TextVerifyGetModel, which replaces the
 * seed.
 */
package com.dangdang.verify.net;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.HttpHelper;
import com.dangdang.verify.model.TextVerifyGetModel;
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
public final class CaptchaRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int errorCode;
    public TextVerifyGetModel captchaModel;

    public CaptchaRequest(Context context) {
        super(context);
        captchaModel = new TextVerifyGetModel();
        HttpHelper.applyHttpsSetting(context, this);
    }

    @Override
    public final void request(Map<String, String> parameters) {
        if (PatchProxy.proxy(new Object[]{parameters}, this, changeQuickRedirect, false, 39402, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        parameters.put("action", "get_captcha_v2");
        super.request(parameters);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39403, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        // Read without calling checkResponse; a missing key yields 0.
        errorCode = data.optInt("errorCode");
        // The full reply, not a data sub-object, is mapped, so TextVerifyGetModel's fields must
        // match top-level keys.
        Gson gson = new Gson();
        String json;
        if (!(data instanceof JSONObject)) {
            json = data.toString();
        } else {
            json = NBSJSONObjectInstrumentation.toString(data);
        }
        captchaModel = NBSGsonInstrumentation.fromJson(gson, json, TextVerifyGetModel.class);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> parameters) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parameters}, this, changeQuickRedirect, false, 39404, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Built from the parameters and context by HttpHelper rather than being a fixed string.
        return HttpHelper.buildUrl(mContext, parameters, "/mapi/user");
    }
}
