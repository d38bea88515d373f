/*
 * Holds one banner slide read from a JSON object: handleJson first lets the base class take the
 * "dd_src" tag, then copies the image address, link and image color, and getBannerImgUrl hands the
 * image address to the auto-scroll banner.
 */
package com.dangdang.buy2.home.floor;

import com.dangdang.core.ui.autoscrollview.BannerImageProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BannerItem extends BaseHomeItem implements BannerImageProvider {
    public static ChangeQuickRedirect patchRedirect28;
    public String imgColor;
    public String imgUrl;
    public String linkUrl;

    @Override // com.dangdang.buy2.home.floor.BaseHomeItem
    public final void handleJson(JSONObject jSONObject) {
        // When a hot patch on patchRedirect28 handles this call, the patch proxy reports it as
        // supported and the parsing below is skipped.
        if (PatchProxy
                    .proxy(new Object[]{jSONObject}, this, patchRedirect28, false, 14280, new Class[]{JSONObject.class},
                           Void.TYPE)
                    .isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        // optString yields an empty string for a missing key, so absent fields become "" rather
        // than null.
        this.imgUrl = jSONObject.optString("img_url");
        this.linkUrl = jSONObject.optString("link_url");
        this.imgColor = jSONObject.optString("img_color");
    }

    @Override // com.dangdang.core.ui.autoscrollview.BannerImageProvider
    public String getBannerImgUrl() {
        return this.imgUrl;
    }
}
