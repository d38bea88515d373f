/*
 * Holds share settings for the plan, with a title, content, web link and icon, an image and
 * mini-program values, read by parse from snake_case JSON keys into camelCase fields.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ReadDetailShareModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String minaAppId;
    public String minaShareUrl;
    public String shareContent;
    public String shareH5Icon;
    public String shareH5Url;
    public String shareImageUrl;
    public String shareTitle;

    public void parse(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 27125, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null object leaves all seven fields unchanged, and missing keys give empty strings.
        // Note that shareImageUrl comes from share_img_url.
        if (object != null) {
            shareTitle = object.optString("share_title");
            shareContent = object.optString("share_content");
            shareH5Url = object.optString("share_h5_url");
            shareH5Icon = object.optString("share_h5_icon");
            shareImageUrl = object.optString("share_img_url");
            minaAppId = object.optString("mina_app_id");
            minaShareUrl = object.optString("mina_share_url");
        }
    }
}
