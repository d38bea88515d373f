/*
 * Parses a single pit entry from the first object of "result_items" into title, link, image, icon,
 * promo and trace strings, and reports view type 47. When the array is missing or empty, or its
 * first entry is not an object, every field keeps its previous value, which is null on a new item.
 * Missing keys inside a valid entry become "".
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONObject;

public class PitItem implements HomeDataCallback, ViewTypeItem {
    public static ChangeQuickRedirect patchRedirect;
    public String icon;
    public String title;
    public String linkUrl;
    public String promo;
    public String imgUrl;
    public String trace;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14190, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray optJSONArray = json.optJSONArray("result_items");
        if (optJSONArray != null && optJSONArray.length() > 0) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(0);
            if (!JSONObject.NULL.equals(optJSONObject)) {
                this.title = optJSONObject.optString("item_title");
                this.linkUrl = optJSONObject.optString("item_link");
                this.imgUrl = optJSONObject.optString("item_img");
                this.icon = optJSONObject.optString("item_icon");
                this.promo = optJSONObject.optString("item_promo");
                this.trace = optJSONObject.optString("item_trace");
            }
        }
    }

    @Override
    public final int getViewType() {
        return 47;
    }
}
