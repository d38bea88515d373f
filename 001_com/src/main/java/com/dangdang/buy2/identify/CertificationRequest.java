/*
 * Asks the server for certification status and keeps the outcome in two public fields, which
 * CertificationCallback reads after the response. request adds the c and a parameters before the
 * base class sends the call. hanler parses the data object.
 */
package com.dangdang.buy2.identify;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CertificationRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stays false unless a response carrying a data object arrives, so an empty response leads the
     * callback to run the next action.
     */
    public boolean needCertification = false;
    public String certificationUrl = "";

    public CertificationRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 15090, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        map.put("c", "certification");
        map.put("a", "status");
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject jObj) {
        if (PatchProxy.proxy(new Object[]{jObj}, this, quickRedirect, false, 15091, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(jObj);
        if(isNullJSONObject(jObj))
        {
            return;
        }
        JSONObject data = jObj.optJSONObject("data");
        if(isNullJSONObject(data))
        {
            return;
        }

        // A missing certificationStatus defaults to true, meaning certified, so needCertification
        // becomes false. Only an explicit false turns it true.
        this.needCertification = !data.optBoolean("certificationStatus", true);
        // A missing key gives an empty string.
        this.certificationUrl = data.optString("certificationUrl");
    }
}
