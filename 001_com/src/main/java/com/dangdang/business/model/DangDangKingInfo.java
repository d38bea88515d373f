/*
 * Banner plus a second image and a show flag. json first runs the BannerInfo parse for imageUrl
 * and linkUrl, then reads wangzhe_img, and sets kingWillBeShow for any nonzero wangzhe_isshow; a
 * missing or non-numeric value gives false.
 */
package com.dangdang.business.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DangDangKingInfo extends BannerInfo{

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean kingWillBeShow;
    public String kingImageUrl;

    @Override
    public void json(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 1841, new Class[]{JSONObject.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.json(json);
        kingImageUrl = (json.optString("wangzhe_img"));
        kingWillBeShow = json.optInt("wangzhe_isshow") != 0;
    }
}
