/*
 * Asks for the ranking tabs of the book ranking page and parses the answer into public fields.
 * Callers choose shop or children mode before request, which adds the matching flag to the
 * bang_tab parameters. hanler reads the background image, then builds one BangTabInfo per tab
 * entry with its time regions and categories. The page receives each tab whole because the tab
 * type is Serializable.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BangTabCategory;
import com.dangdang.model.BangTimeRegionModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图书榜单页的榜单标签请求（action=bang_tab），时间维度按分组解析
 */
public class BangData extends ApiRequest {
    /**
     * 榜单页背景图
     */
    public String imageUrl;
    public ArrayList<BangTabInfo> tabs = new ArrayList<>();
    /**
     * Sent as ischildren only when shopFlag is false; if it was never set, it sends 0.
     */
    private int childrenFlag;
    private boolean shopFlag;

    public BangData(Context context) {
        super(context);
    }

    public void setChildrenFlag(int childrenFlag) {
        this.childrenFlag = childrenFlag;
    }

    public void setShopFlag(boolean shopFlag) {
        this.shopFlag = shopFlag;
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "bang_tab");
        // is_shop and ischildren are exclusive, as in BangTabRequest.
        if (shopFlag) {
            params.put("is_shop", "1");
        } else {
            params.put("ischildren", String.valueOf(childrenFlag));
        }
        super.request(params);
    }

    @Override
    public void hanler(JSONObject result) {
        super.hanler(result);
        // A null answer keeps the previous image url and tabs.
        if (result == null) {
            return;
        }
        imageUrl = result.optString("bang_back_img");
        // Tabs are replaced on each answer, so a missing bang_name array leaves the list empty
        // rather than holding the old tabs.
        tabs = new ArrayList<>();
        JSONArray tabArray = result.optJSONArray("bang_name");
        if (tabArray == null) {
            return;
        }
        // Entries that are not JSON objects are skipped, so tabs can be shorter than the array.
        for (int i = 0; i < tabArray.length(); i++) {
            JSONObject tabObject = tabArray.optJSONObject(i);
            if (tabObject == null) {
                continue;
            }
            BangTabInfo tab = new BangTabInfo();
            tab.name = tabObject.optString("name", "");
            // Title and bangNameText fall back to the name: for an entry with name A and neither
            // key, both become A, while bangName becomes empty.
            tab.title = tabObject.optString("title", tab.name);
            tab.bangName = tabObject.optString("bang_name", "");
            tab.bangNameText = tabObject.optString("bang_name_text", tab.name);
            tab.defaultTimeRegion = tabObject.optString("default_time_region", "");
            JSONArray regions = tabObject.optJSONArray("time_region");
            for (int j = 0; regions != null && j < regions.length(); j++) {
                JSONObject regionObject = regions.optJSONObject(j);
                if (regionObject != null) {
                    BangTimeRegionModel region = new BangTimeRegionModel();
                    // Each region object parses itself; region entries that are not objects are
                    // dropped.
                    region.parser(regionObject);
                    tab.timeRegions.add(region);
                }
            }
            JSONArray categories = tabObject.optJSONArray("category");
            for (int j = 0; categories != null && j < categories.length(); j++) {
                JSONObject categoryObject = categories.optJSONObject(j);
                if (categoryObject != null) {
                    BangTabCategory category = new BangTabCategory();
                    category.name = categoryObject.optString("name", "");
                    category.path = categoryObject.optString("path", "");
                    category.price = categoryObject.optString("price", "");
                    // A picked list (the scene tab) names its ranking and how it is sorted.
                    category.rankId = categoryObject.optInt("rank_id");
                    category.sortType = categoryObject.optInt("sort_type");
                    tab.categories.add(category);
                }
            }
            tabs.add(tab);
        }
    }

    /**
     * 一个榜单标签，Serializable 以便整体传给榜单页面
     */
    public static class BangTabInfo implements Serializable {
        public String name;
        public String title;
        public String bangName;
        public String bangNameText;
        public String defaultTimeRegion;
        public ArrayList<BangTabCategory> categories = new ArrayList<>();
        public ArrayList<BangTimeRegionModel> timeRegions = new ArrayList<>();
    }
}
