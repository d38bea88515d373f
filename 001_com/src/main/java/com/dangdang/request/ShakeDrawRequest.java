/*
 * Performs a draw call with the waggle_draw action and keeps the result. hanler serializes the
 * full reply object to JSON text and maps it with Gson onto ShakeDraw, which getDraw reads back.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.ShakeDraw;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class ShakeDrawRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a reply has been handled; each handled reply replaces it with a newly parsed
     * object.
     */
    private ShakeDraw draw;

    public ShakeDrawRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32938, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", "waggle_draw");
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32939, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObject);
            Object object = jsonObject;
            // The whole reply is mapped rather than a nested field, so ShakeDraw's fields must
            // match top-level keys; Gson drops keys that do not match.
            this.draw = NBSGsonInstrumentation.fromJson(new Gson(), object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) object) : object.toString(), ShakeDraw.class);
        }
    }

    public final ShakeDraw getDraw() {
        return this.draw;
    }
}
