/*
 * Holds one shop activity's id and name, filled from a JSON object by parse.
 */
package com.dangdang.buy2.shop.model.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 店铺的活动数据对象
 *
 */
public class ActivitiesData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String activityId;
    public String activityName;

    public void parse(JSONObject json) {
        // When the patch proxy reports the call as supported, parse returns at once and reads
        // nothing from the JSON, so both fields keep their prior values.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 23417, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (json != null) {
            // Each key is read only when it is present, so a missing key keeps any earlier value
            // rather than blanking it; a null json changes nothing.
            if (json.has("activityId")) {
                activityId = json.optString("activityId");
            }
            if (json.has("activityName")) {
                activityName = json.optString("activityName");
            }
        }
    }
}
