/*
 * Reads one navigation tab from JSON: category id, name and link, action type and id, a web link,
 * a floating icon image and link, and two flags for default tab and new content.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RichDiscoveryNavigationModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String categoryId;
    public String categoryName;
    public String categoryLinkUrl;
    public String actionType;
    public String webUrl;
    public boolean isDefault;//是否为当前默认页
    public boolean haveNewContent;//是否有内容更新
    public String actionId;
    public String floatIconImageUrl;
    public String floatIconLinkUrl;


    @Override
    public void parser(JSONObject jo) {
        if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 32620, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The explicit "" fallbacks behave the same as plain optString, which also returns an
        // empty string for a missing key.
        categoryId = jo.optString("categoryId", "");
        categoryLinkUrl = jo.optString("categoryLinkUrl", "");
        categoryName = jo.optString("categoryName", "");
        actionType = jo.optString("actionType", "");
        // Both flags default to false, so a tab counts as the default or as having new content
        // only when the JSON says so.
        isDefault = jo.optBoolean("isDefault", false);
        haveNewContent = jo.optBoolean("haveNewContent", false);
        webUrl = jo.optString("webUrl");
        actionId = jo.optString("actionId");
        floatIconImageUrl = jo.optString("floatIconImageUrl");
        floatIconLinkUrl = jo.optString("floatIconLinkUrl");
    }
}
