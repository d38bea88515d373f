/*
 * Requests a configuration object with the waggle_get_config action. After the base handling,
 * hanler turns the whole reply object back into JSON text. Gson then maps that text onto
 * ShakeConfigInfo, which getConfig returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.ShakeConfigInfo;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class ShakeConfigRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until hanler runs, and also stays null if a patch takes over hanler.
     */
    private ShakeConfigInfo config;

    public ShakeConfigRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32935, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", "waggle_get_config");
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32936, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObject);
            Object object = jsonObject;
            // A JSONObject is serialized through the instrumentation wrapper, and any other object
            // falls back to toString. Gson ignores top-level keys of the reply that
            // ShakeConfigInfo does not declare.
            this.config = NBSGsonInstrumentation.fromJson(new Gson(), object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) object) : object.toString(), ShakeConfigInfo.class);
        }
    }

    public final ShakeConfigInfo getConfig() {
        return this.config;
    }
}
