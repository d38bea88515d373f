package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.LoginInfo;

import org.json.JSONObject;

import java.util.Map;

/**
 * The login page (LoginH5Activity) has signed the user in and handed back its session id: this asks
 * for the user of that session ("userinfo": custid, nickname, token_id, ...).
 */
public final class AsyncLoginRequest extends ApiRequest {
    private LoginInfo result;

    public AsyncLoginRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "get_login_user_info");
        params.put("session_id", CommonUtils.getSessionId(mContext));
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        super.hanler(json);
        JSONObject user = json == null ? null : json.optJSONObject("userinfo");
        if (user == null) {
            return;
        }
        result = new LoginInfo();
        result.custid = user.optString("custid");
        result.nickname = user.optString("nickname");
        result.viptype = user.optString("viptype");
        result.email = user.optString("email");
        result.phone = user.optString("phone");
        result.mdd_code = user.optString("mdd_code");
        result.token_id = user.optString("token_id");
    }

    /** The signed-in user, or null before an answer with one. */
    public LoginInfo getResult() {
        return result;
    }
}
