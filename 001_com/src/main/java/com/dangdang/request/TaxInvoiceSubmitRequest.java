/*
 * Submits a tax invoice form with c "invoice" and a "tax-invoice-submit", plus any caller-supplied
 * extraParams. It then reads record_id, status_info and result_info from the response's "data"
 * object. getRecordId and getResultInfo return null until a response with usable data arrives.
 * getStatusInfo returns "" whenever CommonUtils.isEmptyString flags the stored status.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class TaxInvoiceSubmitRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String recordId;
    private String statusInfo;
    private String resultInfo;
    /**
     * Form fields supplied at construction and merged into the request parameters as they stand.
     */
    private Map<String, String> extraParams;

    public TaxInvoiceSubmitRequest(Context context, Map<String, String> extraParams) {
        super(context);
        this.extraParams = extraParams;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32999, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "invoice");
        params.put("a", "tax-invoice-submit");
        // putAll runs last, so an extra entry named "c", "a", or any superclass key replaces the
        // earlier value.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 33000, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        JSONObject data = result.optJSONObject("data");
        // When "data" fails isNullJson, all three fields keep their values from any earlier
        // response.
        if (!isNullJson(data)) {
            recordId = data.optString("record_id");
            statusInfo = data.optString("status_info");
            resultInfo = data.optString("result_info");
        }
    }

    public String getRecordId() {
        return recordId;
    }

    public String getStatusInfo() {
        // A patched implementation, when supported, supplies the returned string directly.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33001, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (CommonUtils.isEmptyString(statusInfo)) {
            return "";
        }
        return statusInfo;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
