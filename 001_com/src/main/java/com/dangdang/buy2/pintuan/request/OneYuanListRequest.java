/*
 * Requests one page of the pintuan one-yuan list and parses the reply straight into a
 * ListResponse, with no wrapper object. The page number and page size are fixed in the constructor
 * and sent as decimal strings by request; for example, page 2 and pageSize 20 become "2" and "20".
 * When the base class hands the reply to hanler and checkResponse accepts it, Gson parses the
 * whole JSON into the public response field.
 */
package com.dangdang.buy2.pintuan.request;

import android.content.Context;

import com.dangdang.buy2.pintuan.model.ListResponse;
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

/**
 * 一元专区请求
 */
@NBSInstrumented
public final class OneYuanListRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ListResponse response = null;

    private int page;
    private int pageSize;

    public OneYuanListRequest(Context application, int page, int pageSize) {
        super(application);
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final void request( Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 17681, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "pintuan");
        params.put("a", "one-yuan");
        params.put("page", (String.valueOf(page)));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("img_size", "h");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 17682, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (checkResponse()) {
            // Any parse exception is swallowed, so on malformed data response keeps its previous
            // value, which is null for a fresh request.
            try {
                Gson gson = new Gson();
                String json2 = (json instanceof JSONObject) ? NBSJSONObjectInstrumentation.toString(json) : json.toString();
                Type type = new OneYuanListTypeToken(this).getType();
                response = (ListResponse) NBSGsonInstrumentation.fromJson(gson, json2, type);
            } catch (Exception e) {
            }
        }
    }
}
