/*
 * Makes one saved address the default. The constructor keeps the address ID, request adds the
 * action, the controller and the URL-encoded ID before delegating to ApiRequest, and hanler just
 * calls the base handler.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public final class SetDefaultAddressRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    /** address_id 地址ID */
    private String addressId = "";


    public SetDefaultAddressRequest(Context mContext, String addressId) {
        super(mContext);
        this.addressId = addressId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32189, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "book-set-default");
        params.put("c", "address");
        // The ID is URL-encoded here, unlike in the delete-address request; for example, a space
        // in the ID is sent as +.
        params.put("address_id", URLEncoder.encode(addressId));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32190, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);

    }
}
