/*
 * Holds share settings for the detail page, filled by parse from one JSON object: title, content,
 * web link and icons, plus the mina share link and app id. The @Keep annotation stops code
 * shrinking from stripping or renaming the class.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

@Keep
public class DetailShareInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String share_title;
    public String share_content;
    public String share_h5_url;
    public String share_h5_icon;
    public String share_icon;

    public String minaShareUrl;
    public String minaAppId;
    public void parse(JSONObject jsonObject){
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32663, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null object leaves all fields unchanged, and missing keys give empty strings.
        if (jsonObject != null) {
            this.share_title = jsonObject.optString("share_title");
            this.share_content = jsonObject.optString("share_content");
            this.share_h5_url = jsonObject.optString("share_h5_url");
            this.share_h5_icon = jsonObject.optString("share_h5_icon");
            this.share_icon = jsonObject.optString("share_icon");

            this.minaShareUrl = jsonObject.optString("minaShareUrl");
            this.minaAppId = jsonObject.optString("minaAppId");
        }
    }
}
