/*
 * Builds a tab's text, link, color, image and flags from JSON through the static parse, returning
 * a new TabInfo on each unpatched call. extra is not read and keeps null.
 */
package com.dangdang.buy2.index.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class TabInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String tabText;
    public String linkUrl;
    public String textColor;
    public String imgUrl;
    public String extra;
    public boolean isHot;
    public boolean isDefault;

    public static TabInfo parse(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, null, TabInfo.changeQuickRedirect, true, 13578, new Class[]{JSONObject.class}, TabInfo.class);
        // A supported Robust patch supplies the returned TabInfo instead.
        if (proxyResult.isSupported) {
            return (TabInfo) proxyResult.result;
        }
        TabInfo tabInfo = new TabInfo();
        tabInfo.linkUrl = json.optString("link_url");
        tabInfo.tabText = json.optString("tab_text");
        tabInfo.textColor = json.optString("text_color");
        // Only "1" sets isHot or isDefault; "0", "true" or a missing key gives false.
        tabInfo.isHot = "1".equals(json.optString("is_hot"));
        tabInfo.isDefault = "1".equals(json.optString("is_default"));
        tabInfo.imgUrl = json.optString("img_url");
        return tabInfo;
    }
}
