/*
 * Requests the account's user-info record for the account page and copies the fields of the
 * reply's "data" object into a UserInfo2. request sets the user-info query keys before delegating
 * to ApiRequest. hanler builds the object and then passes the reply to the base handler, so
 * getUserInfo returns null until a reply with "data" has been handled.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgilePageData;
import com.dangdang.buy2.agilemydang.model.UserInfo2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class UserInfoRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected AgilePageData defaultInfo = new AgilePageData();
    private UserInfo2 userInfo;

    public UserInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 6535, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "my-dang-dang");
        params.put("a", "user-info");
        params.put("result_format", "1");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6536, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject root = jsonObject.optJSONObject("data");
        // A missing or null "data" leaves userInfo unchanged and skips super.hanler.
        if (JSONObject.NULL.equals(root)) {
            return;
        }
        userInfo = new UserInfo2();
        // Each field falls back to "" when its key is missing, so a partial reply gives a
        // UserInfo2 whose absent fields hold empty strings rather than nulls.
        userInfo.displayId = root.optString("display_id", "");
        userInfo.faceUrl = root.optString("faceurl", "");
        userInfo.gender = root.optString("gender", "");
        userInfo.nickname = root.optString("nickname", "");
        userInfo.vipType = root.optString("viptype", "");
        userInfo.custId = root.optString("custid", "");
        userInfo.email = root.optString("email", "");
        userInfo.phone = root.optString("phone", "");
        userInfo.mddCode = root.optString("mdd_code", "");
        userInfo.tokenId = root.optString("token_id", "");
        // userInfo is fully populated before the base handler runs, so getUserInfo already returns
        // the new object at that point.
        super.hanler(jsonObject);
    }

    public final UserInfo2 getUserInfo() {
        return userInfo;
    }
}
