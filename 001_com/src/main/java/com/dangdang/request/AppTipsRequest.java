package com.dangdang.request;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/**
 * Fetches the app's tips, each under the name of the page that shows it ("tips": name to text).
 */
public final class AppTipsRequest extends ApiRequest {

    private JSONObject tips = new JSONObject();

    public AppTipsRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "app_tips");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject response) {
        super.hanler(response);
        JSONObject answer = response == null ? null : response.optJSONObject("tips");
        if (answer != null) {
            tips = answer;
        }
    }

    /** The tip of the page named, or "". */
    public String getTip(String name) {
        return tips.optString(name);
    }
}
