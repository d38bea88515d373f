/*
 * Fetches a shop's activity list and its header image from a fixed gateway path. setShopId must be
 * called before the request is built, because request copies the id into the parameters. After the
 * response arrives, hanler fills the fields that getActivities and getTopImageUrl return. Each
 * field stays null if the response never carries its key.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.activities.ActivitiesData;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivitiesRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private List<ActivitiesData> activities;
    private String shopId;
    private String topImageUrl;

    public ActivitiesRequest(Context context) {
        super(context);
    }

    public final void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 23433, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            // This is added after super.request fills the map, so it overwrites any same-named
            // entry put there.
            map.put("dd_shop_id", this.shopId);
        }
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 23434, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObject);
            if (jsonObject != null && jsonObject.has("data")) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                if (dataObject != null) {
                    if (dataObject.has("activityList")) {
                        // Each response that has activityList gets a fresh list, which replaces
                        // earlier results; without the key, the previous list, or null, remains.
                        this.activities = new ArrayList();
                        JSONArray activityArray = dataObject.optJSONArray("activityList");
                        // If activityList is null or not an array, the new list stays empty rather
                        // than null.
                        for (int i = 0; activityArray != null && i < activityArray.length(); i++) {
                            JSONObject activityObject = activityArray.optJSONObject(i);
                            // Entries that are not JSON objects are skipped, so the list can be
                            // shorter than the array.
                            if (activityObject != null) {
                                ActivitiesData activitiesData = new ActivitiesData();
                                activitiesData.parse(activityObject);
                                this.activities.add(activitiesData);
                            }
                        }
                    }
                    if (dataObject.has("activityTopImage")) {
                        this.topImageUrl = dataObject.optString("activityTopImage");
                    }
                }
            }
        }
    }

    public final List<ActivitiesData> getActivities() {
        return this.activities;
    }

    public final String getTopImageUrl() {
        return this.topImageUrl;
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        // The map is ignored, so every request goes to the same path.
        return "/jmapi/shopTop/activity?";
    }
}
