package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CreateReverseApplyRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    /**
     * Sent as the applyData parameter exactly as given; no encoding is done here.
     */
    private String applyData;
    private String reverseApplyId;

    public CreateReverseApplyRequest(Context context, String applyData) {
        super(context);
        this.applyData = applyData;
    }

    /**
     * Null until a response with errorCode 0 and a data object has been handled.
     */
    public final String getReverseApplyId() {
        return this.reverseApplyId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 32836, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "rx_createApply");
        params.put("applyData", this.applyData);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 32837, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // optInt gives 0 for a missing or non-numeric errorCode, so such a response also counts as
        // success. The reverseApplyId is read only when a data object is present.
        if (jsonObject.optInt("errorCode") == 0 && jsonObject.optJSONObject("data") != null) {
            this.reverseApplyId = jsonObject.optJSONObject("data").optString("reverseApplyId");
        }
    }
}
