/*
 * Modifies a tax invoice. request() sends the invoice routing keys, the invoice id and the
 * caller's field map. hanler() keeps result_info and status_info from the response's data object,
 * and getStatusInfo() never returns null unless a patch supplies the value.
 */
package com.dangdang.setting.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * 修改发票的类
 */
public final class ModifyInvoiceRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Map<String, String> extraParams;
    private String resultInfo;
    private String id;
    private String statusInfo;

    /**
     * An empty or missing status comes back as "", so callers can use the result without a null
     * check.
     */
    public final String getStatusInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38273, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (StringUtils.isEmpty(statusInfo)) {
            return "";
        }
        return statusInfo;
    }

    public final String getResultInfo() {
        return resultInfo;
    }

    /**
     * params holds the invoice fields to change. Only the reference is stored, so changes made to
     * the map before request() runs are sent too.
     */
    public ModifyInvoiceRequest(Context context, String id, Map<String, String> params) {
        super(context);
        this.id = id;
        this.extraParams = params;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38271, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "invoice");
        params.put("a", "tax-invoice-modify");
        params.put("id", id);
        // putAll runs after c, a and id, so an entry in the caller's map with one of those keys
        // replaces it.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38272, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(data);
        JSONObject obj = data.optJSONObject("data");
        // Unlike getStatusInfo, resultInfo has no empty fallback; it stays null when isNullJson
        // flags the data object.
        if (!isNullJson(obj)) {
            resultInfo = obj.optString("result_info");
            statusInfo = obj.optString("status_info");
        }
    }
}
