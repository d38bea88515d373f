/*
 * Builds the update_invoice parameters from the order id and the URL-encoded invoice title and
 * content, then passes them to ApiRequest.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 修改订单发票抬头请求: sends an order's new invoice title with its unchanged content
 * (UpdateInvoiceActivity); success is the answer's errorCode 0 (isSuccess()).
 */
public final class UpdateInvoiceRequest extends ApiRequest {
    /**
     * Read by PatchProxy.proxy in request to decide whether that call is taken over.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderId;
    private String invoiceTitle;
    private String invoiceContent;

    public UpdateInvoiceRequest(Context context, String orderId, String invoiceTitle, String invoiceContent) {
        super(context);
        this.orderId = orderId;
        this.invoiceTitle = invoiceTitle;
        this.invoiceContent = invoiceContent;
    }

    @Override
    public final void request(Map<String, String> map) {
        // When PatchProxy reports the call as supported, request returns at once and puts no
        // parameters at all.
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 0, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("action", "update_invoice");
        map.put("order_id", this.orderId);
        map.put("invoice_title", URLEncoder.encode(this.invoiceTitle));
        // A null content is sent as an empty string; both texts are form-encoded, so a space
        // becomes "+".
        map.put("invoice_content", URLEncoder.encode(this.invoiceContent == null ? "" : this.invoiceContent));
        super.request(map);
    }
}
