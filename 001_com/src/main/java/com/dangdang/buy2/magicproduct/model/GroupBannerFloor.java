/*
 * Fills a group-buy banner floor from the groupInfo object of a JSON payload. It sets the floor
 * title and activity type, then builds one MagicGroupBannerItem for each object in
 * groupActivityList. parse writes into the floor it is given instead of returning a new one, so
 * the caller must create the floor first.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupBannerFloor extends MagicModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MagicGroupBannerItem> banners;
    public String title;
    public int curIndex;
    public String activityType;

    public GroupBannerFloor() {
    }

    /**
     * Stops silently on a null floor, an empty data object or a missing groupInfo; in those cases
     * the floor keeps its earlier fields.
     */
    public static void parse(GroupBannerFloor floor, JSONObject data) {
        if (PatchProxy.proxy(new Object[]{floor, data}, null, changeQuickRedirect, true, 19066, new Class[]{GroupBannerFloor.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor == null||StringUtils.isEmpty(data)) return;
        JSONObject groupInfo = data.optJSONObject("groupInfo");
        if (StringUtils.isEmpty(groupInfo)) return;
        floor.title = groupInfo.optString("groupTitle");
        floor.activityType = groupInfo.optString("activity_type");
        JSONArray array = groupInfo.optJSONArray("groupActivityList");
        // When the activity list is missing, title and activityType are already set, but banners
        // keeps its previous value, possibly null.
        if (StringUtils.isEmpty(array)) return;
        // A new list replaces any earlier banners, so parsing twice does not append entries.
        floor.banners = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.optJSONObject(i);
            if (StringUtils.isEmpty(jsonObject)) continue;
            MagicGroupBannerItem banner = new MagicGroupBannerItem();
            banner.activityType = jsonObject.optString("activity_type");
            banner.actionFlag = jsonObject.optString("actionFlag");
            banner.icon = jsonObject.optString("groupCapIcon");
            banner.name = jsonObject.optString("groupCapName");
            banner.countLast = jsonObject.optString("lastJoinNum");
            banner.title = jsonObject.optString("title");
            // lastTime arrives as a string and is turned into a long by NumberParser.parseLong.
            banner.time = NumberParser.parseLong(jsonObject.optString("lastTime"));
            banner.groupId = jsonObject.optString("tuanId");
            floor.banners.add(banner);
        }
    }
}
