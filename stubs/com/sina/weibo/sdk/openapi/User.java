// Stand-in for the Weibo SDK: a user profile parsed from an open-API reply.
package com.sina.weibo.sdk.openapi;

import android.text.TextUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class User {
    public String id;
    public String screen_name;
    public String gender;
    public String avatar_large;

    public static User parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            User user = new User();
            // Only these four are filled; the Weibo SDK's User parses many more fields.
            user.id = obj.optString("id", "");
            user.screen_name = obj.optString("screen_name", "");
            user.gender = obj.optString("gender", "");
            user.avatar_large = obj.optString("avatar_large", "");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
