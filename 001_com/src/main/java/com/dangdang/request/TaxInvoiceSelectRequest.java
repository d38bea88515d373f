/*
 * Loads tax invoice records with c "invoice" and a "tax-invoice-select". It reads an "isShow" flag
 * and turns each object in the "data" array into a TaxInvoiceModel. getTaxInvoices stays null
 * until a response carries a "data" array that passes isNullJson. Each such response builds a
 * fresh list that replaces the earlier one.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.TaxInvoiceModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaxInvoiceSelectRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to false; hanler overwrites it on every response, whether or not the response has
     * data.
     */
    private boolean show = false;
    private List<TaxInvoiceModel> taxInvoices;

    public TaxInvoiceSelectRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32997, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Superclass parameters go in first, so "c" and "a" below take precedence over any
        // same-named keys.
        super.request(params);
        params.put("c", "invoice");
        params.put("a", "tax-invoice-select");
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 32998, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        // optBoolean gives false when "isShow" is absent.
        show = result.optBoolean("isShow");
        JSONArray ja = result.optJSONArray("data");
        // If the array fails this check, taxInvoices keeps its previous value instead of being
        // cleared.
        if (!isNullJson(ja)) {
            taxInvoices = new ArrayList<>();
            // The length is read once before the loop starts.
            for (int i = 0, length = ja.length(); i < length; ++i) {
                JSONObject jo = ja.optJSONObject(i);
                // Entries that fail isNullJson are skipped, so the list can be shorter than the
                // array; three entries with a null middle one give two models.
                if (!isNullJson(jo)) {
                    TaxInvoiceModel taxInvoice = new TaxInvoiceModel();
                    taxInvoice.id = jo.optString("id");
                    // A missing reviewState reads as 0; reviewStateDesc carries the matching text.
                    taxInvoice.reviewState = jo.optInt("reviewState");
                    taxInvoice.reviewStateDesc = jo.optString("reviewStateDesc");
                    taxInvoice.companyName = jo.optString("companyName");
                    taxInvoice.taxpayerCode = jo.optString("taxpayerCode");
                    taxInvoice.companyAddress = jo.optString("companyAddress");
                    taxInvoice.companyTel = jo.optString("companyTel");
                    taxInvoice.depositBank = jo.optString("depositBank");
                    taxInvoice.bankAccount = jo.optString("bankAccount");
                    taxInvoice.licenseImgUrl = jo.optString("licenseImgUrl");
                    taxInvoice.taxpayerImgUrl = jo.optString("taxpayerImgUrl");
                    taxInvoice.accountPermitImgUrl = jo.optString("accountPermitImgUrl");
                    taxInvoices.add(taxInvoice);
                }
            }
        }
    }

    public List<TaxInvoiceModel> getTaxInvoices() {
        return taxInvoices;
    }

    public boolean isShow() {
        return show;
    }
}
