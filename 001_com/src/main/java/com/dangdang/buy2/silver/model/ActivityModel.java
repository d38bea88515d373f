/*
 * Turns a floor's answer into a header and a list of activity entries, and pairs the floor with a
 * banner loader. createPresenter and parser first ask the Robust PatchProxy for a patched result
 * and return it when one is supported. The header's title flag is copied into every entry, so the
 * header must be read before the body array.
 */
package com.dangdang.buy2.silver.model;

import com.dangdang.buy2.magicproduct.model.JsonParser;
import com.dangdang.buy2.silver.loader.SilverBannerLoader;
import com.dangdang.buy2.silver.loader.SilverLoader;
import com.dangdang.buy2.silver.view.FloorContext;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 活动专场模型
 */
public class ActivityModel extends BaseModel implements JsonParser<BaseModel> {
    /**
     * Static patch hook passed to each PatchProxy call in this class.
     */
    public static ChangeQuickRedirect redirect12;
    public ModelHeader header;
    /**
     * Set from the header's is_show_activity_title and kept at its earlier value (false on a new
     * model) when the header is empty.
     */
    public boolean showActivityTitle;
    public static final class ActivityItem {
        public String link, sortNum, title, imageUrl;
        /**
         * showTitle copies the floor-wide flag, and last marks the entry taken from the array's
         * final index.
         */
        public boolean showTitle, last;
    }
    public List<ActivityItem> activities;

    @Override
    public final SilverLoader createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect12, false, 20131, new Class[0], SilverLoader.class);
        if (result.isSupported) {
            return (SilverLoader) result.result;
        }
        return new SilverBannerLoader();
    }

    @Override
    public BaseModel parser(JSONObject toJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{toJson}, this, redirect12, false, 20132, new Class[]{JSONObject.class}, BaseModel.class);
        if (result.isSupported) {
            return (BaseModel) result.result;
        }
        // A null answer gives null, while an answer without a usable data object returns this
        // model unchanged.
        if (toJson == null) {
            return null;
        }
        JSONObject data = toJson.optJSONObject("data");
        if (CommonUtils.isNullJson(data)) {
            return this;
        }
        JSONObject optJSONObject = data.optJSONObject("header");
        if (!CommonUtils.isNullJson(optJSONObject)) {
            header = new ModelHeader();
            header.title = optJSONObject.optString("main_title");
            header.titleLink = optJSONObject.optString("main_title_link");
            header.titlePic = optJSONObject.optString("main_title_pic");
            header.subtitle = optJSONObject.optString("subtitle");
            header.subtitleLink = optJSONObject.optString("subtitle_link");
            // Only the exact string "1" turns the flag on, so "true" or a missing key (optString
            // gives "") leaves it false.
            showActivityTitle = optJSONObject.optString("is_show_activity_title").equals("1");
        }
        JSONArray jsonArray = data.optJSONArray("body");
        if (!CommonUtils.isEmptyJsonArray(jsonArray)) {
            // A fresh list replaces any earlier one on each parse with a body; an empty or absent
            // body keeps the old list (null on a new model).
            activities = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject ch = jsonArray.optJSONObject(i);
                // Non-object entries are skipped without shifting i, so last still compares
                // against the raw array length; in a body of 3 entries, only index 2 can be marked
                // last.
                if (CommonUtils.isNullJson(ch)) {
                    continue;
                }
                ActivityItem item = new ActivityItem();
                item.link = ch.optString("activity_link");
                item.sortNum = ch.optString("sort_num");
                item.title = ch.optString("activity_title");
                item.imageUrl = ch.optString("image_url");
                item.showTitle = showActivityTitle;
                item.last = i == jsonArray.length() - 1;
                activities.add(item);
            }
        }
        return this;
    }

    public ActivityModel(FloorContext context) {
        super(context);
    }
}
