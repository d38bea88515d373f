/*
 * Requests the get_captcha_v2 action at the address HttpSchemeHelper builds with the /mapi/user
 * path, with HTTPS set up for this request in the constructor. hanler keeps the reply's errorCode
 * and maps the whole reply JSON with Gson onto a new TextVerifyGetModel, replacing the empty model
 * the field starts with.
 */
package com.dangdang.verify.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.dangdang.utils.HttpSchemeHelper;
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
public final class TextVerifyRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 0 when the reply has no errorCode key, since optInt defaults to 0.
     */
    public int errorCode;

    /**
     * Starts as an empty model so readers get a non-null value before any reply.
     */
    public TextVerifyGetModel textVerifyModel = new TextVerifyGetModel();


    public TextVerifyRequest(Context context) {
        super(context);
        // Configured once per instance, before any request is built.
        HttpSchemeHelper.configureHttps(context, this);
    }

    @Override
    public final void request(Map<String, String> keyValuePairs) {
        if (PatchProxy.proxy(new Object[]{keyValuePairs}, this, changeQuickRedirect, false, 33912, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        keyValuePairs.put("action", "get_captcha_v2");
        super.request(keyValuePairs);
    }

    @Override
    public final void hanler(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 33913, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(root);
        // Read without a checkResponse test, so it is set for failed replies too.
        errorCode = root.optInt("errorCode");
        if (root instanceof JSONObject) {
            // The whole root is turned back into a string and parsed by a new Gson each time;
            // model fields are filled from keys with matching names.
            textVerifyModel = NBSGsonInstrumentation.fromJson(new Gson(), NBSJSONObjectInstrumentation.toString(root), TextVerifyGetModel.class);
        } else {
            textVerifyModel = NBSGsonInstrumentation.fromJson(new Gson(), root.toString(), TextVerifyGetModel.class);
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 33914, new Class[]{Map.class}, String.class);
        if (result.isSupported)
            return (String) result.result;
        // Overrides the base gateway so this call goes to the /mapi/user path built from the
        // request parameters.
        return HttpSchemeHelper.buildBaseUrl(mContext, param, "/mapi/user");
    }
}
