/*
 * Fills ImageItem2's fields from camelCase title keys: "titleContent" and its color become the
 * picture title, "titleBgImg" becomes the background, and the image, link and crowd info are
 * copied too.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class TitleBgImageItem extends ImageItem2 {
    public static ChangeQuickRedirect patchRedirect32;

    @Override // com.dangdang.buy2.home.floor.ImageItem2, com.dangdang.buy2.home.floor.BaseHomeItem
    public final void handleJson(JSONObject jsonObject) {
        if (PatchProxy
                    .proxy(new Object[]{jsonObject}, this, patchRedirect32, false, 14287, new Class[]{JSONObject.class},
                           Void.TYPE)
                    .isSupported) {
            return;
        }
        // Neither parent parser runs, so src stays unset and componentType keeps its prior value,
        // which is null on a new item.
        this.imgUrl = jsonObject.optString("imgUrl");
        this.linkUrl = jsonObject.optString("linkUrl");
        this.picTitle = jsonObject.optString("titleContent");
        this.picTitleColor = jsonObject.optString("titleContentColor");
        this.backgroundImg = jsonObject.optString("titleBgImg");
        this.crowdInfo = jsonObject.optString("crowdInfo");
    }
}
