/*
 * Loads a floor's coupon title data. After enName and pageId are set, request sends them under
 * controller my-activity-page and action floor-content. hanler then unwraps a successful
 * response's DataWrapper into the public detail field.
 */
package com.dangdang.buy2.newyearactivity.request;

import android.content.Context;

import com.dangdang.buy2.newyearactivity.model.CouponTitleData;
import com.dangdang.buy2.pintuan.model.DataWrapper;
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
public final class FloorDetailRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read only when request runs, so the setters must be called first; a field never set stays
     * null.
     */
    private           String      enName;
    private           String      pageId;
    public            CouponTitleData detail;

    public FloorDetailRequest(Context context) {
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
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 17183, new Class[]{Map.class}, Void.TYPE).isSupported){
            return;
        }
        params.put("c", "my-activity-page");
        // FloorContentRequest and FloorListRequest send this same action value, so the three
        // requests differ only in how hanler parses the reply.
        params.put("a", "floor-content");
        params.put("enName", StringUtils.nullToEmpty(enName));
        // Both ids pass through StringUtils.nullToEmpty before going into the caller's map, which
        // is changed in place.
        params.put("pageId", StringUtils.nullToEmpty(pageId));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if(PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 17184, new Class[]{JSONObject.class}, Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        if (checkResponse()){
            Gson gson = new Gson();
            String data = json instanceof JSONObject? NBSJSONObjectInstrumentation.toString(json):json.toString();
            Type type = new FloorDetailTypeToken(this).getType();
            // The full response text is parsed as DataWrapper<CouponTitleData> and detail takes
            // its data; if checkResponse fails, detail keeps its previous value.
            DataWrapper<CouponTitleData> wrapper = (DataWrapper<CouponTitleData>) NBSGsonInstrumentation.fromJson(gson, data, type);
            detail = wrapper.getData();
        }
    }

}
