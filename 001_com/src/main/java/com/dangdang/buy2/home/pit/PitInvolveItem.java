/*
 * Reuses the read-card fields for another card layout, filling them from the first "result_items"
 * entry with snake_case keys, and reports its own view type of 42.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.business.model.CertifiedInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONObject;

public class PitInvolveItem extends PitReadItem {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14192, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the parent, which reads flat keys from the given object itself, this reads only
        // result_items[0]. ifShowSingle is never touched here, so it keeps its value, which is
        // false on a new item.
        JSONArray optJSONArray = json.optJSONArray("result_items");
        if (optJSONArray != null && optJSONArray.length() > 0) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(0);
            if (!JSONObject.NULL.equals(optJSONObject)) {
                this.composeImage = optJSONObject.optString("item_img");
                this.title = optJSONObject.optString("item_title");
                this.authorAvatar = optJSONObject.optString("auth_icon");
                this.authorName = optJSONObject.optString("auth_nm");
                // readNum carries the "involve_cnt" value here.
                this.readNum = optJSONObject.optString("involve_cnt");
                this.pointInfo = optJSONObject.optString("item_trace");
                this.linkUrl = optJSONObject.optString("item_link");
                // optInt gives 0 for a missing or unparsable "book_cnt".
                this.bookNum = optJSONObject.optInt("book_cnt");
                this.certifiedInfo = new CertifiedInfoModel();
                this.certifiedInfo.parser(optJSONObject);
            }
        }
    }

    @Override
    public final int getViewType() {
        return 42;
    }
}
