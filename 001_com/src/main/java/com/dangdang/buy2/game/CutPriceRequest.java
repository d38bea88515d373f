/*
 * Fetches a cut-price tab's activity list and turns its entries into CutPriceItem rows. The caller
 * sets the activity tag, then starts the request; request adds the c and a parameters before the
 * base class sends it, and hanler lets the base class process the response before parsing the data
 * array and copying the tag onto every item. getItems returns the parsed list afterwards.
 */
package com.dangdang.buy2.game;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CutPriceRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String activityTag;
    private List<GameItem> items;

    public final void setActivityTag(String activityTag) {
        this.activityTag = activityTag;
    }

    public CutPriceRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 11349, new Class[]{Map.class}, void.class).isSupported) {
            // These two parameters select the cut-price activity list; they are added to the
            // caller's map before super.request, so they go out with every call.
            map.put("c", "bargain");
            map.put("a", "activity-list");
            super.request(map);
        }
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 11350, new Class[]{JSONObject.class}, void.class).isSupported) {
            super.hanler(jSONObject);
            JSONArray optJSONArray = jSONObject.optJSONArray("data");
            // An empty or absent data array leaves items untouched, so getItems returns null on a
            // fresh request rather than an empty list.
            if (!CommonUtils.isEmptyJsonArray(optJSONArray)) {
                items = new ArrayList<>(optJSONArray.length());
                int i = 0;
                while (i < optJSONArray.length()) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    // Entries that CommonUtils.isNullJson rejects are skipped, so the list can be
                    // shorter than the array; missing fields become empty strings through
                    // optString.
                    if (!CommonUtils.isNullJson(optJSONObject)) {
                        CutPriceItem cutPriceItem = new CutPriceItem();
                        cutPriceItem.imgUrl = optJSONObject.optString("img_url");
                        cutPriceItem.productName = optJSONObject.optString("product_name");
                        cutPriceItem.price = optJSONObject.optString("price");
                        cutPriceItem.successNum = optJSONObject.optString("success_num");
                        // Every item gets the tab-level tag passed to setActivityTag rather than a
                        // per-product value; it is null if the setter was never called.
                        cutPriceItem.activityTag = activityTag;
                        items.add(cutPriceItem);
                    }
                    i++;
                }
            }
        }
    }

    public final List<GameItem> getItems() {
        return this.items;
    }
}
