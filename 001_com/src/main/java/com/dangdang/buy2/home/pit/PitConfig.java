/*
 * Fills the inherited FloorHeader fields of a pit configuration, where several fields take
 * differently named keys, such as floorId from "componentName" and linkUrl from "bgLinkUrl".
 * Missing strings become "" and a missing bgStyle becomes 0.
 */
package com.dangdang.buy2.home.pit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class PitConfig extends FloorHeader {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14185, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.trace = json.optString("trace");
        this.linkUrl = json.optString("bgLinkUrl");
        this.floorId = json.optString("componentName");
        this.backgroundImg = json.optString("bgImgUrl");
        this.titleImg = json.optString("titleImgUrl");
        this.topFontStyle = json.optString("topFontStyle");
        this.userType = json.optString("userType");
        this.bgColor = json.optString("bgColor");
        this.bgStyle = json.optInt("bgStyle");
    }
}
