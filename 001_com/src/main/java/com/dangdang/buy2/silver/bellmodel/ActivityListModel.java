/*
 * Turns a JSON response into an activity block made of three parts: an optional header with title
 * texts, links and picture, a flag for showing activity titles, and a list of activity items with
 * link, sort number, title and image. The parser fills this instance in place and returns it.
 * ActivityBinder, returned from createBinder, is the binder the base class keeps for loading data.
 */
package com.dangdang.buy2.silver.bellmodel;

import com.dangdang.buy2.magicproduct.model.IParser;
import com.dangdang.buy2.silver.binder.ActivityBinder;
import com.dangdang.buy2.silver.binder.ModuleBinder;
import com.dangdang.buy2.silver.host.SilverHost;
import com.dangdang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityListModel extends BaseSilverModel implements IParser<BaseSilverModel> {
    public ActivityListModel(SilverHost host){
        super(host);
    }

    public List<ActivityItem> activities;
    public HeaderInfo header;
    public boolean showActivityTitle;

    @Override
    public final ModuleBinder createBinder() {
        return new ActivityBinder();
    }


    @Override
    public BaseSilverModel parser(JSONObject json) {
        // A null response yields null. Any other input yields this instance, even when data,
        // header or body are absent, and the matching fields then keep their previous values.
        if(json == null){
            return null;
        }
        JSONObject dataJson = json.optJSONObject("data");
        if(StringUtils.isEmpty(dataJson) == false){
            JSONObject headerJson = dataJson.optJSONObject("header");
            if(StringUtils.isEmpty(headerJson) == false){
                header = new HeaderInfo();
                header.mainTitle = headerJson.optString("main_title");
                header.mainTitleLink = headerJson.optString("main_title_link");
                header.mainTitlePic = headerJson.optString("main_title_pic");
                header.subtitle = headerJson.optString("subtitle");
                header.subtitleLink = headerJson.optString("subtitle_link");

                // Only a value whose text is "1" turns the flag on, while "true" or a missing key
                // give false. The header is read before the body so that each item below can copy
                // this flag.
                showActivityTitle = headerJson.optString("is_show_activity_title").equals("1");
            }
            JSONArray activitiesJson = dataJson.optJSONArray("body");
            if(StringUtils.isEmpty(activitiesJson) == false){
                activities = new ArrayList<ActivityItem>();
                for (int i = 0; i < activitiesJson.length(); i++) {
                    JSONObject activityJson = activitiesJson.optJSONObject(i);
                    if(StringUtils.isEmpty(activityJson) == false) {
                        ActivityItem activityItem = new ActivityItem();
                        activityItem.link = activityJson.optString("activity_link");
                        activityItem.sortNum = activityJson.optString("sort_num");
                        activityItem.title = activityJson.optString("activity_title");
                        activityItem.imageUrl = activityJson.optString("image_url");
                        activityItem.showActivityTitleFlag = showActivityTitle;
                        // Marks the item at the array's final index, e.g. index 2 of 3. If that
                        // final entry is not a JSON object it is skipped, and then no item is
                        // marked.
                        activityItem.lastItem = i == activitiesJson.length()-1;
                        activities.add(activityItem);
                    }
                }
            }
        }
        return this;
    }

    public static final class ActivityItem{
        public String sortNum;
        public String title;
        public String imageUrl;
        public String link;
        public boolean showActivityTitleFlag;
        public boolean lastItem;
    }
}
