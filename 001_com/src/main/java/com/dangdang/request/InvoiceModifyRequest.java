/*
 * Sends a tax-invoice modify call for one invoice id plus caller-supplied fields, then keeps the
 * result and status messages from the reply. request fills the map, hanler reads the data object,
 * and the two getters return what hanler stored.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class InvoiceModifyRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String resultInfo;
    private String statusInfo;
    private Map<String, String> extraParams;
    private String id;

    public InvoiceModifyRequest(Context context, String id, Map<String, String> extraParams) {
        super(context);
        this.id = id;
        this.extraParams = extraParams;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 32994, new Class[]{
                Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(param);

        param.put("c", "invoice");
        param.put("a", "tax-invoice-modify");

        param.put("id", this.id);
        // Extras are merged last, so an extras entry keyed "id", "c" or "a" replaces the value set
        // above; a null map adds nothing.
        if (this.extraParams != null) {
            param.putAll(this.extraParams);
        }
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 32995, new Class[]{
                JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        JSONObject jsonData = data.optJSONObject("data");
        // When isNullJson flags the data object, both fields keep their earlier values.
        if (!isNullJson(jsonData)) {
            this.resultInfo = jsonData.optString("result_info");
            this.statusInfo = jsonData.optString("status_info");
        }
    }

    public final String getStatusInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 32996, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike getResultInfo, this does not pass an empty value through: when
        // CommonUtils.isEmptyString flags the status, the caller gets "".
        return CommonUtils.isEmptyString(this.statusInfo) ? "" : this.statusInfo;
    }

    public final String getResultInfo() {
        return this.resultInfo;
    }
}
