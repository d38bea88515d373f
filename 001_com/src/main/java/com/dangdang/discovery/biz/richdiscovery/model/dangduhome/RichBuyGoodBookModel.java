/*
 * Holds a recommended-book floor: book image, name, summary, link and a types value, plus an
 * optional UserInfo built from a nested userInfo object.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RichBuyGoodBookModel extends RichBaseFloorModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String imageUrl;
    public String bookName;
    public String bookSummary;
    public String jumpUrl;
    public int types;
    public UserInfo userInfo;

    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32613, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null object leaves every field unchanged. Missing keys give empty strings, and types
        // defaults to 0 through optInt.
        if(obj!=null) {
            imageUrl = obj.optString("imageUrl");

            jumpUrl = obj.optString("jumpUrl");

            bookName = obj.optString("bookName");

            bookSummary = obj.optString("bookSummary");

            types = obj.optInt("types");

            JSONObject userObject = obj.optJSONObject("userInfo");
            // userInfo is only created when the nested object is present, so after parsing it may
            // still be null or hold a previous user's data.
            if (userObject != null) {
                userInfo = new UserInfo();
                userInfo.userName = userObject.optString("userName");
                userInfo.userHeadPic = userObject.optString("userHeadPic");
                userInfo.userJumpUrl = userObject.optString("userJumpUrl");
            }

        }
    }

    public static class UserInfo {
        public String userName;
        public String userHeadPic;
        public String userJumpUrl;
    }
}
