/*
 * Extends the banner with a second image and a show flag. json() fills the base banner fields
 * first, then reads wangzhe_img and wangzhe_isshow from the same object.
 */
package com.dangdang.discovery.biz.home.model2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DangDangKingInfo extends BannerInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String kingImageUrl;

    public boolean kingWillBeShow;

    @Override
    public void json(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 26794, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.json(jsonObject);
        this.kingImageUrl = jsonObject.optString("wangzhe_img");
        // Any nonzero value makes the flag true, for example 1 or -1; a missing or non-numeric key
        // gives 0 and so false.
        this.kingWillBeShow = jsonObject.optInt("wangzhe_isshow") == 0 ? false : true;
    }
}
