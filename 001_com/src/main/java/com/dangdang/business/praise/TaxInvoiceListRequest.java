/*
 * Request for the invoice/tax-invoice-select action that, on response, reads the isShow flag. It
 * maps each accepted element of the data array into a TaxInvoiceModel holding its review state,
 * company, tax, bank and image-link fields.
 */
package com.dangdang.business.praise;

import android.content.Context;

import com.dangdang.business.model.TaxInvoiceModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaxInvoiceListRequest extends ApiRequest2
{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until a response with a data array is handled, so getInvoiceList can return null. Each
     * handled data array replaces the list with a new one.
     */
    private List<TaxInvoiceModel> invoiceList;
    /**
     * False before any response and when the key is absent, since optBoolean defaults to false.
     */
    private boolean isShow;

    public TaxInvoiceListRequest(Context context)
    {
        super(context);
        isShow = false;
    }

    public final List<TaxInvoiceModel> getInvoiceList()
    {
        return invoiceList;
    }

    @Override
    public void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[] {
json
        }, this, patchRedirect, false, 1913, new Class[] {
JSONObject.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        super.hanler(json);
        isShow = json.optBoolean("isShow");
        JSONArray data = json.optJSONArray("data");
        // A data array rejected by the base isNullJson leaves invoiceList untouched, including any
        // earlier list.
        if (!isNullJson(data))
        {
            invoiceList = new ArrayList<>();
            int length = data.length();
            for (int i = 0; i < length; i++)
            {
                JSONObject item = data.optJSONObject(i);
                // Elements rejected by isNullJson are skipped, so the list can be shorter than the
                // array; for example, three elements with one rejected give two models.
                if (!isNullJson(item))
                {
                    TaxInvoiceModel model = new TaxInvoiceModel();
                    model.id = item.optString("id");
                    model.reviewState = item.optInt("reviewState");
                    model.reviewStateDesc = item.optString("reviewStateDesc");
                    model.companyName = item.optString("companyName");
                    model.taxpayerCode = item.optString("taxpayerCode");
                    model.companyAddress = item.optString("companyAddress");
                    model.companyTel = item.optString("companyTel");
                    model.depositBank = item.optString("depositBank");
                    model.bankAccount = item.optString("bankAccount");
                    model.licenseImgUrl = item.optString("licenseImgUrl");
                    model.taxpayerImgUrl = item.optString("taxpayerImgUrl");
                    model.accountPermitImgUrl = item.optString("accountPermitImgUrl");
                    invoiceList.add(model);
                }
            }

        }
    }

    public final boolean isShow()
    {
        return isShow;
    }

    @Override
    public void request(Map<String, String> map)
    {
        if (PatchProxy.proxy(new Object[] {
map
        }, this, patchRedirect, false, 1912, new Class[] {
            Map.class
        }, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // The base parameters go in first, so these c and a values replace any the base put
            // under the same keys.
            super.request(map);
            map.put("c", "invoice");
            map.put("a", "tax-invoice-select");
            return;
        }
    }
}
