/*
 * Submits invoice details, passed in as a JSON string, to the invoice submit endpoint. request
 * adds them under invoiceJson after the base request has run, and response handling stays with the
 * base class.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>
 * 提交发票
 * </p>
 */
public final class InvoiceSubmitRequest extends BaseCheckoutRequest {


    private String invoiceJson;


    public static ChangeQuickRedirect quickRedirect;
    public InvoiceSubmitRequest(Context context, HashMap<String, String> arguments, String invoiceJson) {
        super(context, arguments);
        this.invoiceJson=invoiceJson;
    }

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8869, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(receiveMap);
        // A null or empty string leaves the key out entirely.
        if (!TextUtils.isEmpty(this.invoiceJson)) {
            // The single-argument URLEncoder.encode uses the platform default charset and turns
            // spaces into plus signs, e.g. {"a":"b c"} becomes %7B%22a%22%3A%22b+c%22%7D.
            receiveMap.put("invoiceJson", URLEncoder.encode(this.invoiceJson));
        }
    }

    @Override
    public void hanler(JSONObject jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, quickRedirect, false, 8870, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonMap);
    }

    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/invoice/submit?";
    }
}
