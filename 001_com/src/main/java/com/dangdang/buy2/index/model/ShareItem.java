/*
 * Parses a share response into a title, a background color and a ShareInfo; parser only casts its
 * argument to JSONObject and calls parseJson.
 */
package com.dangdang.buy2.index.model;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class ShareItem implements ResponseParser {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    /**
     * 背景色
     */
    public String backgroundColor;
    public ShareInfo shareInfo;

    @Override
    public void parser(Object paramObject) {
        parseJson((JSONObject) paramObject);
    }

    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16532, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        title = json.optString("title");
        JSONObject optJSONObject = json.optJSONObject("background");
        // backgroundColor is written only when a background object exists, so otherwise it keeps
        // any earlier value.
        if (optJSONObject != null) {
            backgroundColor = optJSONObject.optString("color");
        }
        JSONObject optJSONObject2 = json.optJSONObject("share_info");
        // When a patch for the ShareInfo conversion is installed, it supplies the result in place
        // of the branch below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{optJSONObject2}, this, changeQuickRedirect, false, 16533, new Class[]{JSONObject.class}, ShareInfo.class);
        ShareInfo info;
        if (proxy.isSupported) {
            info = (ShareInfo) proxy.result;
        } else if (optJSONObject2 != null && !JSONObject.NULL.equals(optJSONObject2)) {
            info = new ShareInfo();
            // Each share field reads as an empty string when its key is missing.
            info.shareUrl = optJSONObject2.optString("share_url");
            info.shareIcon = optJSONObject2.optString("share_icon");
            info.shareTitle = optJSONObject2.optString("share_title");
            info.shareDescription = optJSONObject2.optString("share_description");
            info.minaShareUrl = optJSONObject2.optString("mina_share_url");
            info.minaAppId = optJSONObject2.optString("mina_app_id");
        } else {
            info = null;
        }
        shareInfo = info;
    }
}
