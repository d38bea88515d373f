/*
 * Describes one tab of a floor: its text, image, links, text color and hot and default flags,
 * built from JSON by parse; parse does not read style or extraUrl.
 */
package com.dangdang.buy2.index.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class TabInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String tabText;
    public String imageUrl;
    public String linkUrl;
    public String extraUrl;
    public String textColor;
    public boolean isHot;
    public boolean isDefault;
    /** The display style of the floor the tab belongs to. */
    public String style;

    public static TabInfo parse(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 16524, new Class[]{JSONObject.class}, TabInfo.class);
        if (result.isSupported) {
            return (TabInfo) result.result;
        }
        // json must be non-null, because there is no NULL check here, unlike in FloorInfo.parse.
        TabInfo tabInfo = new TabInfo();
        tabInfo.linkUrl = json.optString("link_url");
        tabInfo.tabText = json.optString("tab_text");
        tabInfo.textColor = json.optString("text_color");
        // Only a value that reads as "1" sets a flag; "0", "true" or a missing key leave it false.
        tabInfo.isHot = "1".equals(json.optString("is_hot"));
        tabInfo.isDefault = "1".equals(json.optString("is_default"));
        tabInfo.imageUrl = json.optString("img_url");
        return tabInfo;
    }
}
