package com.dangdang.request;

import android.content.Context;

import java.util.Map;

/** Sends the invoices of one order to an e-mail address (InvoiceDetailActivity's e-mail dialog). */
public final class InvoiceSubmitRequest extends ApiRequest {
    public String orderId;
    public String email;

    public InvoiceSubmitRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "send_invoice_email");
        params.put("order_id", orderId);
        params.put("email", email);
        super.request(params);
    }
}
