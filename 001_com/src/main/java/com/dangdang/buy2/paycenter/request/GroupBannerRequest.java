/*
 * Fetches the group banner for a purchased order. request adds fixed parameters plus the order id,
 * and hanler parses a reply that passes checkResponse into a PayResultLink stored in the public
 * response field. Call setOrderId before the request is sent; a missing id goes out as an empty
 * string.
 */
package com.dangdang.buy2.paycenter.request;

import android.content.Context;

import com.dangdang.buy2.paycenter.model.PayResultLink;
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
 * 拼团头部请求
 */
@NBSInstrumented
public final class GroupBannerRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Stays null until a reply passes checkResponse; a failing reply leaves the earlier value in
     * place.
     */
    public PayResultLink response;

    /**
     * 商品购买后返回的订单id
     */
    private String orderId;

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public GroupBannerRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 17342, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        // Fixed parameters sent with every banner request; only orderId varies between requests.
        params.put("c", "mina");
        params.put("a", "get-group-banner");
        params.put("type", "10");
        params.put("platform", "4");
        params.put("orderId", StringUtils.nullToEmpty(orderId));
        // Parameters are added before super.request, so the base request receives them.
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 17343, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handler runs first; checkResponse then decides whether the body is parsed.
        super.hanler(json);
        if (checkResponse()) {
            Gson gson = new Gson();
            String data;
            // json is declared as JSONObject, so this test holds for any non-null json and the
            // instrumented toString is used.
            if (json instanceof JSONObject) {
                data = NBSJSONObjectInstrumentation.toString(json);
            } else {
                data = json.toString();
            }
            // The whole reply object is mapped to PayResultLink through the type token, not a
            // nested field of it.
            Type type = new GroupBannerTypeToken(this).getType();
            response = (PayResultLink) NBSGsonInstrumentation.fromJson(gson, data, type);
        }
    }
}
