/*
 * Fills a home-floor badge entry from one JSON object. parseJson copies the link, caption, color,
 * background and image strings into this object and into its inherited FloorItem fields, and turns
 * the is_hot flag into a boolean. When the patch redirect reports the call as supported, the body
 * is skipped and no field is touched.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BadgeItem extends FloorItem {
    public static ChangeQuickRedirect patchRedirect;
    public boolean hot;
    public String backgroundImage;
    public String label;
    public String color = "";

    public BadgeItem() {
        this.hot = false;
        this.backgroundImage = "";
    }

    @Override
    public final void parseJson(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, (Object) this, patchRedirect, false, 16563, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            this.linkUrl = jSONObject.optString("link_url");
            // hot starts false in the constructor and becomes true only when is_hot reads as the
            // exact string "1". Any other value leaves it unchanged.
            if ("1".equals(jSONObject.optString("is_hot"))) {
                this.hot = true;
            }
            this.title = jSONObject.optString("show_word");
            this.color = jSONObject.optString("color");
            this.backgroundImage = jSONObject.optString("backgroud_img");
            this.imageUrl = jSONObject.optString("dd_src");
            this.subTitle = jSONObject.optString("dd_name");
        }
    }
}
