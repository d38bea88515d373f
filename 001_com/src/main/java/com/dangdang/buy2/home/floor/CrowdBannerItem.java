/*
 * A banner slide parsed from camelCase keys: after the base class takes "dd_src", handleJson
 * copies the link, the image address and the crowd info, and getBannerImgUrl feeds the image
 * address to the auto-scroll banner.
 */
package com.dangdang.buy2.home.floor;

import com.dangdang.core.ui.autoscrollview.BannerImageProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class CrowdBannerItem extends BaseHomeItem implements BannerImageProvider {
    public static ChangeQuickRedirect patchRedirect30;
    public String imgUrl;
    public String crowdInfo;
    public String linkUrl;

    @Override // com.dangdang.buy2.home.floor.BaseHomeItem
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy
                    .proxy(new Object[]{jSONObject}, this, patchRedirect30, false, 14286, new Class[]{JSONObject.class},
                           Void.TYPE)
                    .isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        // Keys here are camelCase ("linkUrl", "imgUrl"), unlike BannerItem's snake_case ones;
        // missing keys read as "".
        this.linkUrl = jSONObject.optString("linkUrl");
        this.imgUrl = jSONObject.optString("imgUrl");
        this.crowdInfo = jSONObject.optString("crowdInfo");
    }

    @Override // com.dangdang.core.ui.autoscrollview.BannerImageProvider
    public final String getBannerImgUrl() {
        return this.imgUrl;
    }
}
