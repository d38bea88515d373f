/*
 * Asks the server, with the parameters a=is-new-cust and c=coupon, whether the current device
 * belongs to a new customer, and exposes the answer in isNewCust. The MAC address, IMEI, IMSI and
 * OAID are read once in the constructor and sent in request, each only when non-empty. hanler sets
 * isNewCust only for a response with error code 0 that carries a data object.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class NewCustomerRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isNewCust;
    private String macAddress;
    private String imei;
    private String oaid;
    private String imsi;

    public NewCustomerRequest(Context context) {
        super(context);
        this.isNewCust = false;
        // The identifiers are captured here, so an instance sends the values read at construction
        // time.
        this.macAddress = StringUtils.getMacAddress();
        this.imei = StringUtils.getImei();
        this.imsi = StringUtils.getImsi();
        this.oaid = StringUtils.getOaid(context);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 37355, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("a", "is-new-cust");
        map.put("c", "coupon");
        // Empty identifiers are left out of the map rather than sent as empty values.
        if (!StringUtils.isEmpty(this.macAddress)) {
            map.put("mac", this.macAddress);
        }
        if (!StringUtils.isEmpty(this.imei)) {
            map.put("imei", this.imei);
        }
        if (!StringUtils.isEmpty(this.imsi)) {
            map.put("imsi", this.imsi);
        }
        if (!StringUtils.isEmpty(this.oaid)) {
            map.put("oaid", this.oaid);
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        JSONObject data;
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 37356, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // A non-zero error code leaves isNewCust unchanged, which on a new instance is false.
        if (getErrorCode() != 0) {
            return;
        }

        if (jsonObject == null || JSONObject.NULL.equals(jsonObject)) {
            return;
        }
        data = jsonObject.optJSONObject("data");
        if (data == null || JSONObject.NULL.equals(data)) {
            return;
        }
        String newcust = data.optString("is_new_cust");
        // Only the exact string "1" counts as a new customer; a missing field gives "" and so
        // false.
        this.isNewCust = "1".equals(newcust);
    }
}
