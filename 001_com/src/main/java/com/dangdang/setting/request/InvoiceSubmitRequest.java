/*
 * Submits a tax invoice. request adds the base parameters, then the endpoint parameters, then the
 * caller's extra map. hanler reads record_id, status_info and result_info from the response's
 * "data" object into fields that the getters expose.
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
 * 功能描述:发票提交
 */
public final class InvoiceSubmitRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;
    private String recordId;
    private String statusInfo;
    private String resultInfo;
    /**
     * Supplied by the caller and may be null, in which case nothing extra is sent.
     */
    private Map<String, String> extraParams;

    public InvoiceSubmitRequest(Context context, Map<String, String> extraParams) {
        super(context);
        this.extraParams = extraParams;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 38274, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("", "invoice");
        params.put("", "tax-invoice-submit");
        if (extraParams != null) {
            // Added last, so a caller entry overrides any same-named key set above.
            params.putAll(extraParams);
        }
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 38275, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        JSONObject dataJson = object.optJSONObject("data");
        // The three fields are updated only when the base class's isNullJson reports that data is
        // present. Otherwise they keep their previous values.
        if (!isNullJson(dataJson)) {
            this.recordId = dataJson.optString("record_id");
            this.statusInfo = dataJson.optString("status_info");
            this.resultInfo = dataJson.optString("result_info");
        }
    }

    /**
     * Null until a response with data has been handled. getResultInfo behaves the same way.
     */
    public final String getRecordId() {
        return this.recordId;
    }

    public final String getResultInfo() {
        return this.resultInfo;
    }

    public final String getStatusInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38276, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike the other two getters, this one returns "" whenever StringUtils.isEmpty judges
        // the stored value empty, for example before any response.
        if (StringUtils.isEmpty(this.statusInfo)) {
            return "";
        }
        return this.statusInfo;
    }
}
