/*
 * Fetches the mobile number, e-mail, tips and bound accounts of the signed-in user with the action
 * get_user_tels_email. The optional queryType is set before sending, and hanler copies the answer
 * into fields that the getters return.
 */
package com.dangdang.request;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The mobile number, e-mail and third-party accounts bound to the signed-in user, with the tips the
 * security screens show beside them.
 */
public final class UserBindInfoRequest extends ApiRequest {
    /** Which bindings to ask for ("1": mobile, e-mail and accounts). */
    public String queryType;
    public String bindTips;
    public String emailTips;
    /**
     * Null before any answer; after one, a missing key gives an empty string through optString.
     */
    private String mobile;
    private String email;
    private List<String> bindAccounts;

    public UserBindInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        params.put("action", "get_user_tels_email");
        // query_type is sent only when queryType has been set.
        if (queryType != null) {
            params.put("query_type", queryType);
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        mobile = json.optString("mobile");
        email = json.optString("email");
        bindTips = json.optString("bind_tips");
        emailTips = json.optString("email_tips");
        JSONArray accounts = json.optJSONArray("bind_accounts");
        // After each answer this is a new list, empty when "bind_accounts" is absent; before any
        // answer getBindAccounts returns null.
        bindAccounts = new ArrayList<>();
        for (int i = 0; accounts != null && i < accounts.length(); i++) {
            // Each array element is read as text, so non-string values come back in their string
            // form.
            bindAccounts.add(accounts.optString(i));
        }
    }

    public final String getMobile() {
        return mobile;
    }

    public final String getEmail() {
        return email;
    }

    public final List<String> getBindAccounts() {
        return bindAccounts;
    }
}
