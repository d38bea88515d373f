/*
 * API request that asks the server for certification status with c=certification and a=status. It
 * parses the reply into needCertification and certificationUrl, which callers read after the
 * handler has run.
 */
package com.dangdang.buy2.identify;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CertificationStatusRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String certificationUrl;
    public boolean needCertification;

    public CertificationStatusRequest(Context context) {
        super(context);
        // These defaults stay in place when the reply or its data object is missing, so by default
        // no certification is asked for.
        this.needCertification = false;
        this.certificationUrl = "";
    }

    @Override // com.dangdang.request.ApiRequest
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 12332, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("c", "certification");
        map.put("a", "status");
        super.request(map);
    }

    @Override // com.dangdang.request.ApiRequest
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 12333, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (isNullJSONObject(json)) {
            return;
        }
        JSONObject data = json.optJSONObject("data");
        if (isNullJSONObject(data)) {
            return;
        }
        // A missing certificationStatus counts as true, leaving needCertification false, and a
        // missing URL becomes an empty string; e.g. data
        // {"certificationStatus":false,"certificationUrl":"u"} gives true and "u".
        this.needCertification = !data.optBoolean("certificationStatus", true);
        this.certificationUrl = data.optString("certificationUrl");
    }
}
