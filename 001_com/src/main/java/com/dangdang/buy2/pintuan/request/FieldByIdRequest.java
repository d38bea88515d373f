/*
 * Builds the pintuan get-field-by-id call for one show id and an optional page, then turns the
 * reply into a ProductPageResponse. setParams has to run before the request is issued, because
 * request reads showId and page when it fills the parameter map, and super.request then sends it.
 * When the base class later hands the reply to hanler and checkResponse accepts it, the JSON is
 * parsed as a DataWrapper<ProductPageResponse>. The unwrapped data is stored in the public
 * response field for callers to read.
 */
package com.dangdang.buy2.pintuan.request;

import android.content.Context;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.ProductPageResponse;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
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
 * get-field-by-id 接口请求, 按 showid 获取数据
 */
@NBSInstrumented
public final class FieldByIdRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ProductPageResponse response = null;
    private String showId;
    private String page;

    public FieldByIdRequest(Context application) {
        super(application);
    }

    public final void setParams(String showId, String page) {
        this.showId = showId;
        this.page = page;
    }

    @Override
    public final void request( Map<String, String> params) {
        // When the PatchProxy call reports isSupported, the redirected code has already handled
        // the call, so the normal body is skipped.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 17683, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "pintuan");
        params.put("a", "get-field-by-id");
        // page is added only when StringUtils.isNullOrEmpty reports it as set, but the showid key
        // is always present, even if setParams was never called.
        if (!StringUtils.isNullOrEmpty(page)) {
            params.put("page", StringUtils.nullToEmpty(page));
        }
        params.put("showid", StringUtils.nullToEmpty(showId));
        params.put("img_size", StringUtils.nullToEmpty("h"));

        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 17684, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.hanler runs before checkResponse is consulted, and response is replaced only when
        // that check passes.
        super.hanler(json);
        if (checkResponse()) {
            Gson gson = new Gson();
            String json2 = (json instanceof JSONObject) ? NBSJSONObjectInstrumentation.toString(json) : json.toString();
            Type type = new FieldByIdTypeToken(this).getType();
            // The TypeToken keeps the generic argument that erasure would drop, so Gson builds a
            // DataWrapper of ProductPageResponse; exceptions from fromJson are not caught here and
            // leave the method.
            response = ((DataWrapper<ProductPageResponse>) NBSGsonInstrumentation.fromJson(gson, json2, type)).getData();
        }
    }
}
