/*
 * Reuses SubTitleItem's fields with other keys: "titleContent" becomes the subtitle and "bgc" is
 * stored as the subtitle color.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class TitleBgItem extends SubTitleItem {
    public static ChangeQuickRedirect patchRedirect26;

    @Override // com.dangdang.buy2.home.floor.SubTitleItem, com.dangdang.buy2.home.floor.BaseHomeItem
    public final void handleJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect26, false, 14346, new Class[]{JSONObject.class},
                             Void.TYPE).isSupported) {
            return;
        }
        // Neither parent parser runs, so "dd_src" is not read and src stays unset.
        this.subTitle = jsonObject.optString("titleContent");
        this.linkUrl = jsonObject.optString("linkUrl");
        this.subTitleColor = jsonObject.optString("bgc");
    }
}
