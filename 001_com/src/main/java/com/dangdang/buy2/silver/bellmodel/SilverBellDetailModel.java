/*
 * Parses the silver bell detail response into the bell total, a detail count, a list of action
 * entries with image and link, and a list of detail records. Unlike the other modules it has no
 * host or binder, and it is filled only through parser or parseJson.
 */
package com.dangdang.buy2.silver.bellmodel;

import com.dangdang.buy2.magicproduct.model.IParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SilverBellDetailModel implements IParser<SilverBellDetailModel> {
    public List<ActionItem> actions;
    public List<DetailItem> details;
    public int detailCount;
    public String silverBellSum;

    @Override
    public SilverBellDetailModel parser(JSONObject json) {
        // parseJson dereferences json at once, so a null response is not allowed here.
        return parseJson(json);
    }

    public final SilverBellDetailModel parseJson(JSONObject json){
        JSONObject data = json.optJSONObject("data");
        // Without a data object nothing is changed, and this is returned.
        if(data != null) {
            silverBellSum = data.optString("silverBellSum");
            // Taken from the response as given rather than counted from detailList; a missing key
            // gives 0.
            detailCount = data.optInt("detailCount");
            JSONArray actionsJson = data.optJSONArray("actionList");
            if(actionsJson != null && actionsJson.length()>0){
                actions = new ArrayList<ActionItem>();
                for (int i = 0; i < actionsJson.length(); i++) {
                    JSONObject actionJson = actionsJson.optJSONObject(i);
                    ActionItem actionInfo = new ActionItem();
                    actionInfo.imageUrl = actionJson.optString("image_url");
                    actionInfo.link = actionJson.optString("activity_link");
                    actions.add(actionInfo);
                }
            }

            JSONArray detailsJson = data.optJSONArray("detailList");
            if(detailsJson != null && detailsJson.length()>0){
                details = new ArrayList<DetailItem>();
                for (int i = 0; i < detailsJson.length(); i++) {
                    JSONObject infoJson = detailsJson.optJSONObject(i);
                    DetailItem info = new DetailItem();
                    info.description = infoJson.optString("detailDes");
                    info.date = infoJson.optString("detailDate");
                    // detailType is read as an int that defaults to 0 when absent, while
                    // detailValue is kept as text.
                    info.type = infoJson.optInt("detailType");
                    info.value = infoJson.optString("detailValue");
                    details.add(info);
                }
            }
        }
        return this;
    }

    public static final class ActionItem{
        public String imageUrl;
        public String link;
    }

    public static class DetailItem {
        public String date;
        public String value;
        public String description;
        public int type;
    }
}
