/*
 * Unbinding request whose only added parameter is action=unbind_account on top of the base
 * parameters. hanler defers entirely to the base class.
 */
package com.dangdang.setting.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class UnbindAccountRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;

    public UnbindAccountRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 38279, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // Set after super.request, so it replaces any "action" value the base class may have put.
        params.put("action", "unbind_account");
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 38280, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
    }
}
