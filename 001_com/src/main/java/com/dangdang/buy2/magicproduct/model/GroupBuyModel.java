/*
 * Floor model for a product's group-buy activities, filled in by the static parseGroupInfo from a
 * JSON object. The parser reads the groupInfo object, takes its title and activity type, and then
 * turns each entry of groupActivityList into a BannerItem2 appended to groupActivities.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品团购活动
 * Class    : GroupBuyModel
 */

public class GroupBuyModel extends BaseFloorModel {
    public static ChangeQuickRedirect redirect;

    public List<BannerItem2> groupActivities;//团购信息
    public String groupTitle;//标题
    public String activityType;
    public int groupType;

    public static void parseGroupInfo(GroupBuyModel model, JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{model, jsonObject}, null, redirect, true, 16140,
                new Class[]{GroupBuyModel.class, JSONObject.class}, void.class).isSupported) {
            return;
        }
        // A null model or null JSON leaves everything untouched.
        if (model == null || CommonUtils.isNullJson(jsonObject)) {
            return;
        }
        JSONObject groupInfo = jsonObject.optJSONObject("groupInfo");
        if (CommonUtils.isNullJson(groupInfo)) {
            return;
        }
        // The title and type are set even when the activity list turns out to be empty; in that
        // case groupActivities keeps its previous value.
        model.groupTitle = groupInfo.optString("groupTitle");
        model.activityType = groupInfo.optString("activity_type");
        JSONArray jsonArray = groupInfo.optJSONArray("groupActivityList");
        if (CommonUtils.isEmptyJsonArray(jsonArray)) {
            return;
        }
        // A new list replaces any earlier one, so parsing again doesn't accumulate entries.
        model.groupActivities = new ArrayList<BannerItem2>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject gActivity = jsonArray.optJSONObject(i);
            // Entries that optJSONObject can't return as objects come back null and are skipped
            // without ending the loop.
            if (CommonUtils.isNullJson(gActivity)) {
                continue;
            }
            BannerItem2 bgBannerItem = new BannerItem2();
            bgBannerItem.activityType = gActivity.optString("activity_type");
            bgBannerItem.actionFlag = gActivity.optString("actionFlag");
            bgBannerItem.capIcon = gActivity.optString("groupCapIcon");
            bgBannerItem.capName = gActivity.optString("groupCapName");
            bgBannerItem.lastJoinNum = gActivity.optString("lastJoinNum");
            bgBannerItem.title = gActivity.optString("title");
            // lastTime arrives as a string and is converted with NumberParser.toInt.
            bgBannerItem.lastTime = NumberParser.toInt(gActivity.optString("lastTime"));
            bgBannerItem.tuanId = gActivity.optString("tuanId");
            model.groupActivities.add(bgBannerItem);
        }
    }
}
