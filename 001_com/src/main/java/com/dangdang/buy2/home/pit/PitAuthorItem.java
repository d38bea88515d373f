/*
 * Parses one author card from the first entry of a "result_items" array into public fields, and
 * reports a fixed view type of 48 for list rendering. handleJson is the only writer, so the fields
 * keep their earlier values when the array is missing or empty, or when its first entry is not an
 * object.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.buy2.home.display.HomeDataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONObject;

public class PitAuthorItem implements HomeDataCallback, ViewTypeItem {
    public static ChangeQuickRedirect patchRedirect;
    public String imgUrl;
    public String title;
    public String authIcon;
    public String authName;
    public String subTitle;
    public String linkUrl;
    public String trace;
    public String likeCount;
    public CertifiedInfoModel certifiedInfo;
    public boolean isIconLarge;

    @Override
    public final void handleJson(JSONObject json) {
        // When a hot-patch is installed for this method, PatchProxy runs it instead and the body
        // below is skipped; the same guard recurs throughout these files.
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14276, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray optJSONArray = json.optJSONArray("result_items");
        if (optJSONArray != null && optJSONArray.length() > 0) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(0);
            // optJSONObject returns null for a non-object entry, and JSONObject.NULL.equals(null)
            // is true, so this check also rejects a missing object.
            if (!JSONObject.NULL.equals(optJSONObject)) {
                this.imgUrl = optJSONObject.optString("item_img");
                this.title = optJSONObject.optString("item_title");
                this.authIcon = optJSONObject.optString("auth_icon");
                this.authName = optJSONObject.optString("auth_nm");
                this.subTitle = optJSONObject.optString("item_sub");
                this.linkUrl = optJSONObject.optString("item_link");
                this.trace = optJSONObject.optString("item_trace");
                this.likeCount = optJSONObject.optString("like_cnt");
                // optDouble yields NaN when "icon_img" is absent or not numeric, and NaN <= 1.0 is
                // false; so 0.8 gives true, while 1.5 or a missing key gives false.
                this.isIconLarge = optJSONObject.optDouble("icon_img") <= 1.0;
                // A fresh CertifiedInfoModel is built on each parse and reads its own keys from
                // the same item object.
                this.certifiedInfo = new CertifiedInfoModel();
                this.certifiedInfo.parser(optJSONObject);
            }
        }
    }

    @Override
    public final int getViewType() {
        return 48;
    }
}
