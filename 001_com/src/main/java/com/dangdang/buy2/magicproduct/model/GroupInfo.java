/*
 * Reads a product's group-buy state from the groupInfo object of a JSON payload into public
 * fields. parse changes this instance in place and leaves it untouched when the input or groupInfo
 * is empty.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class GroupInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isLive;
    public String activityId;
    public String groupRule;
    public String currentGroupId;
    public String groupId;
    public String activityType;

    public void parse(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 19067, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isEmpty(json)) return;
        JSONObject group = json.optJSONObject("groupInfo");
        if (StringUtils.isEmpty(group)) return;
        // isLive is true only when groupStatus is exactly the string "1"; any other value, or a
        // missing key, gives false.
        this.isLive = TextUtils.equals(group.optString("groupStatus"), "1");
        this.activityId = group.optString("groupActivityId");
        this.groupRule = group.optString("groupRule");
        this.currentGroupId = group.optString("currentTuanId");
        this.activityType = group.optString("activity_type");
    }
}
