/*
 * Fetches a one-cent tab's activity list and turns each entry into a YifenItem. The caller sets
 * the activity tag before starting; request adds the a and c parameters, and hanler, after the
 * base class has processed the response, parses the list array, builds a day-and-hour countdown
 * label and copies the tag onto each item. getItems returns the result.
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

public final class YifenRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String activityTag;
    private List<GameItem> items;

    public final void setActivityTag(String activityTag) {
        this.activityTag = activityTag;
    }

    public YifenRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 11352, new Class[]{Map.class}, void.class).isSupported) {
            // These parameters select the one-cent activity list and are added before
            // super.request, so they go out with every call.
            map.put("a", "activity-list");
            map.put("c", "yifen");
            super.request(map);
        }
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 11353, new Class[]{JSONObject.class}, void.class).isSupported) {
            super.hanler(jSONObject);
            JSONArray optJSONArray = jSONObject.optJSONArray("list");
            // When list is empty or absent, items keeps its previous value, which is null for a
            // new request.
            if (!CommonUtils.isEmptyJsonArray(optJSONArray)) {
                items = new ArrayList<>(optJSONArray.length());
                int i = 0;
                while (i < optJSONArray.length()) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    // Entries that CommonUtils.isNullJson rejects are skipped, so the list can be
                    // shorter than the array.
                    if (!CommonUtils.isNullJson(optJSONObject)) {
                        YifenItem yifenItem = new YifenItem();
                        yifenItem.imgUrl = optJSONObject.optString("productIconUrl");
                        // optLong gives 0 when countdown is missing; zero or negative values leave
                        // countdownText null.
                        long optLong = optJSONObject.optLong("countdown");
                        if (optLong > 0) {
                            // The value is multiplied by 1000 before dividing by the milliseconds
                            // in a day, so it is read as seconds. For 90000 seconds, 90000000 ms
                            // gives 1 day with 3600000 ms left, so 1 hour; minutes are dropped.
                            optLong *= 1000;
                            long j = optLong / 86400000;
                            // The label places the day count and the hour count between fixed text
                            // pieces.
                            yifenItem.countdownText = "\u4ec5\u5269" + j + "\u5929" + ((optLong - (86400000 * j)) / 3600000) + "\u5c0f\u65f6";
                        }
                        yifenItem.productTitle = optJSONObject.optString("productTitle");
                        yifenItem.price = optJSONObject.optString("price");
                        // Every item carries the tab-level tag from setActivityTag, which is null
                        // if the setter was never called.
                        yifenItem.activityTag = activityTag;
                        yifenItem.originalPrice = optJSONObject.optString("originalPrice");
                        items.add(yifenItem);
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Returns null until a response with a non-empty list has been parsed.
     */
    public final List<GameItem> getItems() {
        return this.items;
    }
}
