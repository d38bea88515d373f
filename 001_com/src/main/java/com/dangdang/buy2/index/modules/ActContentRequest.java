/*
 * Requests one marketing activity by id from the actContentById gateway path and keeps the parsed
 * CouponActivity. request adds actId to the parameters after the base class fills its own. hanler
 * parses the response's data object, and getData returns the result afterwards.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;

import com.dangdang.buy2.index.model.CouponActivity;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ActContentRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private String actId;
    private CouponActivity data;

    public ActContentRequest(Context context, String str) {
        super(context);
        this.actId = str;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, (Object) this, patchRedirect, false, 16570, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            // This is put after super.request, so a base-class actId entry, if one is set, is
            // replaced by this one.
            map.put("actId", this.actId);
        }
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, (Object) this, patchRedirect, false, 16571, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            // When data is absent or null, data keeps its previous value, which is null for a
            // fresh request.
            if (!isNullJson(optJSONObject)) {
                this.data = new CouponActivity();
                this.data.parseJson(optJSONObject);
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jmapi/mkg/actContentById?";
    }

    public final CouponActivity getData() {
        return this.data;
    }
}
