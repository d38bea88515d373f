/*
 * Sends a shop_collect call for one shop with a caller-given operation string. It then records the
 * status and message from the reply for isSucceeded and getMessage.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShopCollectRequest2 extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These defaults hold when no status comes back: succeeded stays false and the message stays
     * empty.
     */
    private String message = "";
    private String operation;
    private String shopId;
    private boolean succeeded = false;

    public ShopCollectRequest2(Context context, String shopId, String operation) {
        super(context);
        this.shopId = shopId;
        this.operation = operation;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSucceeded() {
        return this.succeeded;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32943, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", "shop_collect");
            params.put("shop_id", this.shopId);
            params.put("operation", this.operation);
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, changeQuickRedirect, false, 32944, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObj);
            // Parsing only starts when status is present and not JSON null.
            if (!jsonObj.isNull("status")) {
                try {
                    // status is stored before message is read. A reply with status true but no
                    // message therefore leaves succeeded true and message unchanged, while a
                    // non-boolean status throws before either field changes.
                    this.succeeded = jsonObj.getBoolean("status");
                    this.message = jsonObj.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
