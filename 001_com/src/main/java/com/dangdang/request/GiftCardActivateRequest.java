/*
 * Sends an "activate_gift_card" request for one order id and sets activated when the reply reports
 * errorCode 0 and success 1. The action and order id are put into the map before super.request
 * runs.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 激活礼品卡
 */
public final class GiftCardActivateRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderId = "";

    /**
     * Stays false unless a reply has errorCode 0 and success exactly 1; a missing errorCode also
     * counts as 0 because optInt defaults to 0.
     */
    public boolean activated = false;

    public GiftCardActivateRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32475, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "activate_gift_card");
        params.put("orderId", orderId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32476, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        final int errorCode = data.optInt("errorCode");
        // A non-zero code ends handling and leaves activated unchanged.
        if (errorCode != 0) {
            return;
        }
        final int success = data.optInt("success");
        if (success == 1) {
            activated = true;
        }
    }
}
