/*
 * Holds one activity-module entry, taken from the first element of result_items, and is reported
 * as view type 72.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * Title: ResultItem
 * <p>
 * Description: 图书内容（活动模块）
 */
public class ResultItem implements HomeDataCallback, ViewTypeItem {

    public static ChangeQuickRedirect patchRedirect;
    public int itemType;
    public String authIcon; //头像
    public String authName; //创建者
    public String involveCount;
    public String itemSub;  //简介
    public String itemTitle;//标题
    public String itemLink;
    public String itemImg;
    public String itemId;
    public String itemTrace;
    public String itemPromo; // 优惠

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14202, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only element 0 is used; a missing, empty or non-array result_items leaves every field at
        // its default, null strings and itemType 0.
        JSONArray result = json.optJSONArray("result_items");
        if (result != null && result.length() > 0) {
            JSONObject itemObj = result.optJSONObject(0);
            // Also true for a null element, since JSONObject.NULL.equals(null) is true, so a
            // non-object first entry is skipped as well.
            if (!JSONObject.NULL.equals(itemObj)) {
                itemTrace = itemObj.optString("item_trace");
                // The JSON key is item_type1, not item_type; optInt gives 0 when it is absent.
                itemType = itemObj.optInt("item_type1");
                itemId = itemObj.optString("item_id");
                itemImg = itemObj.optString("item_img");
                itemLink = itemObj.optString("item_link");
                itemTitle = itemObj.optString("item_title");
                itemSub = itemObj.optString("item_sub");
                authName = itemObj.optString("auth_nm");
                authIcon = itemObj.optString("auth_icon");
                // Read with optString, so a numeric JSON value arrives in its text form and no
                // number parsing happens here.
                involveCount = itemObj.optString("involve_cnt");
                itemPromo = itemObj.optString("item_promo");
            }
        }
    }

    @Override
    public final int getViewType() {
        return 72;
    }
}
