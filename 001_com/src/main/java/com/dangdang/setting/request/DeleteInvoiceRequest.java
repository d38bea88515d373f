/*
 * Deletes a tax invoice by id. request() adds the invoice routing keys and the id to the base
 * parameters. hanler() keeps the server's result_info message, which getResultInfo() returns.
 */
package com.dangdang.setting.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 删除发票请求
 */
public final class DeleteInvoiceRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String resultInfo;

    public final String getResultInfo() {
        return resultInfo;
    }

    public DeleteInvoiceRequest(Context context, String id) {
        super(context);
        this.id = id;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38269, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "invoice");
        params.put("a", "tax-invoice-delete");
        // c and a route to the tax-invoice-delete action, and the constructor's id selects which
        // invoice is removed.
        params.put("id", id);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38270, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(data);
        // resultInfo is set only when isNullJson does not flag the data object; otherwise it keeps
        // its earlier value, which is null on a fresh request.
        JSONObject obj = data.optJSONObject("data");
        if (!isNullJson(obj)) {
            resultInfo = obj.optString("result_info");
        }
    }
}
