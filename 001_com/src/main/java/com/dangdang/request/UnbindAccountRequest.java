/*
 * Sends an "unbind_account" action on top of the superclass's parameters. Its handler only passes
 * the response to ApiRequest.hanler, so this class keeps no result state of its own.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class UnbindAccountRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UnbindAccountRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 33020, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass fills in its parameters first, so "action" below replaces any value it
        // set.
        super.request(params);
        params.put("action", "unbind_account");
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 33021, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // All response handling is left to the superclass.
        super.hanler(result);
    }
}
