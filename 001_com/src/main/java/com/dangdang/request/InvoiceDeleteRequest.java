/*
 * Builds a tax-invoice delete call for one invoice id and keeps the result message from the reply.
 * request fills the caller's parameter map, and hanler reads the response. getResultInfo stays
 * null until hanler has seen a non-empty data object.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class InvoiceDeleteRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String resultInfo;
    private String id;

    public InvoiceDeleteRequest(Context context, String id) {
        super(context);
        this.id = id;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 32992, new Class[]{
                Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class fills the map first, so the controller, action and id set below replace
        // any same keys it added.
        super.request(param);

        param.put("c", "invoice");
        param.put("a", "tax-invoice-delete");

        param.put("id", this.id);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 32993, new Class[]{
                JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        JSONObject jsonData = data.optJSONObject("data");
        if (!isNullJson(jsonData)) {
            this.resultInfo = jsonData.optString("result_info");
        }
    }

    public final String getResultInfo() {
        return this.resultInfo;
    }
}
