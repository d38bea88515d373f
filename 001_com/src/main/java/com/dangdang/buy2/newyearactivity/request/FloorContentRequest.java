/*
 * Loads one floor's coupon content. The caller sets enName and pageId, request sends them with the
 * controller and the floor-content action, and hanler parses a successful response into the public
 * content field.
 */
package com.dangdang.buy2.newyearactivity.request;

import android.content.Context;

import com.dangdang.buy2.newyearactivity.model.CouponModule;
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

@NBSInstrumented
public final class FloorContentRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Both stay null until their setters run; request reads them at send time, so set them before
     * calling it.
     */
    private           String      enName;
    private           String      pageId;
    public            CouponModule content;//优惠券内容

    public FloorContentRequest(Context context) {
        super(context);
    }

    public final void setEnName(String enName) {
        this.enName = enName;
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 17177, new Class[]{Map.class}, Void.TYPE).isSupported){
            return;
        }
        params.put("c", "my-activity-page");
        params.put("a", "floor-content");
        // Each id goes through StringUtils.nullToEmpty rather than straight into the map. For
        // example, enName "coupon" with pageId never set sends enName=coupon plus the nullToEmpty
        // result for pageId.
        params.put("enName", StringUtils.nullToEmpty(enName));
        params.put("pageId", StringUtils.nullToEmpty(pageId));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if(PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 17178, new Class[]{JSONObject.class}, Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        if (checkResponse()){
            Gson gson = new Gson();
            String data = json instanceof JSONObject? NBSJSONObjectInstrumentation.toString(json):json.toString();
            Type type = new FloorContentTypeToken(this).getType();
            // Unlike the other floor requests, the whole response is mapped straight onto
            // CouponModule with no DataWrapper step. content is left unchanged when checkResponse
            // fails.
            content = (CouponModule) NBSGsonInstrumentation.fromJson(gson, data, type);
        }
    }
}
