/*
 * An image item parsed from snake_case keys: handleJson takes the base source tag, then the image,
 * link, title, title color, background and component type. A visible flag starts false and show()
 * turns it on; nothing here turns it off again.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ImageItem2 extends BaseHomeItem {
    public static ChangeQuickRedirect patchRedirect31;
    public String backgroundImg;
    public String componentType;
    public String imgUrl;
    /**
     * This class's handleJson does not read it; TitleBgImageItem fills it from "crowdInfo".
     */
    public String crowdInfo;

    private boolean visible = false;
    public String linkUrl;
    public String picTitle;
    public String picTitleColor;

    @Override // com.dangdang.buy2.home.floor.BaseHomeItem
    public void handleJson(JSONObject jSONObject) {
        if (PatchProxy
                    .proxy(new Object[]{jSONObject}, this, patchRedirect31, false, 14288, new Class[]{JSONObject.class},
                           Void.TYPE)
                    .isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        this.imgUrl = jSONObject.optString("img_url");
        this.linkUrl = jSONObject.optString("link_url");
        this.picTitle = jSONObject.optString("pic_title");
        this.picTitleColor = jSONObject.optString("pic_title_color");
        this.backgroundImg = jSONObject.optString("background_img");
        this.componentType = jSONObject.optString("component_type");
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void show() {
        this.visible = true;
    }
}
