/*
 * Sends a user profile change for gender or birthday as a "key"/"value" pair and keeps the reply's
 * errorMessage. request adds the action and the pair after the base call returns. A value is sent
 * only when it is non-empty.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ProfileChangeRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String errorMessage;
    private String gender;
    private String birthday;

    public ProfileChangeRequest(Context context, String userGender, String userBirthday) {
        super(context);
        gender = userGender;
        birthday = userBirthday;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32228, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(param);
        param.put("action", "user_change_profile");
        // An empty gender with a non-empty birthday sends key "birthday" only.
        if (!CommonUtils.isEmptyString(gender)) {
            param.put("key", "gender");
            param.put("value", gender);
        }
        if (!CommonUtils.isEmptyString(birthday)) {
            param.put("key", "birthday");
            param.put("value", birthday);
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32229, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // NULL.equals is true for null as well, so a null reply leaves errorMessage unchanged.
        if (JSONObject.NULL.equals(json)) {
            return;
        }
        JSONObject object = json;
        // errorMessage becomes "" when the reply has none.
        errorMessage = object.optString("errorMessage");
    }
}
