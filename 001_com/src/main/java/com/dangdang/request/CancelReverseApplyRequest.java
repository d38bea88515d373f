/*
 * Sends a cancel request for one reverse application. request adds the action name and the id
 * given at construction, then defers to ApiRequest.request. The response is handed to
 * ApiRequest.hanler, and this class stores nothing from it.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CancelReverseApplyRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    private String reverseApplyId;

    public CancelReverseApplyRequest(Context context, String reverseApplyId) {
        super(context);
        this.reverseApplyId = reverseApplyId;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When a PatchProxy dispatch reports itself handled, it replaces the whole body, so no
        // parameters are added.
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 32834, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "rx_cancelReverseApply");
        params.put("reverseApplyId", this.reverseApplyId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 32835, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        if (jsonObject.optInt("errorCode") == 0) {
        }
    }
}
