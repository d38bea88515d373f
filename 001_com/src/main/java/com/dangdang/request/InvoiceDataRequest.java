/*
 * Fetches the invoices of one order with get_invoice_data, sending the public orderId, which the
 * caller sets first. hanler writes the order date, invoice type, edit text and link, and the
 * e-mail into public fields, and rebuilds invoiceList with one InvoiceModel per invoice_list
 * object.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.InvoiceModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The invoices of one order (InvoiceDetailActivity): the order's date, the invoice type, each invoice's title,
 * content, tax number, amount and file, the link that edits them and the e-mail address they are sent to.
 */
public final class InvoiceDataRequest extends ApiRequest {
    public String orderId;
    public String orderDate;
    public String invoiceType;
    public List<InvoiceModel> invoiceList = new ArrayList<InvoiceModel>();
    public String editInvoiceText;
    public String editInvoiceUrl;
    public String email;

    public InvoiceDataRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_invoice_data");
        // orderId is put as it is, so it must be set before sending; it is the only parameter
        // besides the action.
        params.put("order_id", orderId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        // A null answer leaves every field and the list from the previous answer.
        if (json == null) {
            return;
        }
        orderDate = json.optString("order_date");
        invoiceType = json.optString("invoice_type");
        editInvoiceText = json.optString("edit_invoice_text");
        editInvoiceUrl = json.optString("edit_invoice_url");
        email = json.optString("email");
        // Replaced rather than cleared, so a list reference taken earlier keeps its old items.
        invoiceList = new ArrayList<InvoiceModel>();
        JSONArray list = json.optJSONArray("invoice_list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item == null) {
                continue;
            }
            InvoiceModel model = new InvoiceModel();
            model.invoiceTitle = item.optString("invoice_title");
            model.invoiceContent = item.optString("invoice_content");
            model.invoiceNum = item.optString("invoice_num");
            model.invoiceAmount = item.optString("invoice_amount");
            // The type comes from the top level, so every model of one answer carries the same
            // invoice type.
            model.invoiceType = invoiceType;
            model.invoiceUrl = item.optString("invoice_url");
            invoiceList.add(model);
        }
    }
}
