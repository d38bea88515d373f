/*
 * Removes an invoice, identified by the id set through setInvoiceId, from the checkout. The reply
 * gets only the base handling.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class RemoveInvoiceRequest extends BaseCheckoutRequest {
    /**
     * Null until setInvoiceId is called.
     */
    private String invoiceId;

    public RemoveInvoiceRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
    }

    public final void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params},this,patchRedirect74,false, 8802,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        super.request(params);
        // Added after the base request has filled the map, so it replaces an invoiceId entry from
        // extraParams.
        params.put("invoiceId", invoiceId);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect74,false, 8803,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        // After the base handling, nothing is read from the reply, whether or not it is null.
        if (json == null) {
            return;
        }

    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/invoice/remove?";
    }


    public static ChangeQuickRedirect patchRedirect74;
}
