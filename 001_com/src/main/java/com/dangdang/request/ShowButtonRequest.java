/*
 * Asks the pay endpoint which buttons to show for a set of orders: request sends orderIds under
 * the pay/show-button routing keys, and hanler stores the reply's show array in the public
 * showArray field.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShowButtonRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public JSONArray showArray;
    /**
     * Sent unchanged as one string; how several ids are joined is left to the caller.
     */
    private String orderIds;

    public ShowButtonRequest(Context context, String orderIds) {
        super(context);
        this.orderIds = orderIds;
    }


    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32765, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        param.put("c", "pay");
        param.put("a", "show-button");
        param.put("orderIds", orderIds);
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32766, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(json);
        // optJSONArray gives null when show is missing or not an array, so readers of showArray
        // must check it for null.
        showArray = json.optJSONArray("show");
    }
}
