/*
 * Builds an address-deletion call. The constructor stores the address ID, request adds the action,
 * controller and ID keys before handing the map to ApiRequest, and hanler only delegates to the
 * base class.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class DeleteAddressRequest extends ApiRequest {
    /** address_id 地址ID */
    private String addressId = "";


    public DeleteAddressRequest(Context mContext, String addressId) {
        super(mContext);
        this.addressId = addressId;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32192, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // All three keys are put before super.request, so the base class receives the filled map.
        params.put("a", "book-del");
        params.put("c", "address");
        params.put("address_id", addressId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32193, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);

    }
}
