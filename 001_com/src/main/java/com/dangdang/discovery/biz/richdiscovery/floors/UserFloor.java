/*
 * Reads a user floor from JSON: floor type, avatar, name, grade icon and profile link, each a
 * string that is empty when its key is missing.
 */
package com.dangdang.discovery.biz.richdiscovery.floors;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class UserFloor extends FloorBase implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String avatarUrl;//个人头像图片
    public String gradeUrl;//等级图标地址
    public String jumpUrl;//个人链接
    public String userName;//个人名字

    @Override
    public void parser(Object obj) {
        parseJson((JSONObject) obj);
    }

    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28011, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.floorType = jsonObject.optString("floorType");
        // The avatar comes from the key spelled avaterUrl, and the grade icon and link come from
        // userGradeUrl and userJumpUrl, so the JSON key names differ from the field names.
        this.avatarUrl = jsonObject.optString("avaterUrl");
        this.userName = jsonObject.optString("userName");
        this.gradeUrl = jsonObject.optString("userGradeUrl");
        this.jumpUrl = jsonObject.optString("userJumpUrl");
    }
}
