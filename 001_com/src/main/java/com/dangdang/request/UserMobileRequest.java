/*
 * Fetches the user's mobile number: request adds action get_user_mobile after the base call, and
 * hanler keeps the first element of the reply's tele array, which getMobile returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserMobileRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until a reply whose tele array passes the base class check is handled.
     */
    private String mobile;

    public UserMobileRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32785, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        super.request(param);
        param.put("action", "get_user_mobile");
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32786, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(json);
        JSONArray array = json.optJSONArray("tele");
        // Returns early when the base class helper rejects the array, leaving mobile unchanged.
        if (isNullJSONArray(array)) {
            return;
        }

        try {
            // Only the first entry is kept and it must be a JSON string for the cast to succeed; a
            // JSONException from get is printed and leaves mobile unchanged.
            mobile = (String) array.get(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final String getMobile() {
        return mobile;
    }

}
