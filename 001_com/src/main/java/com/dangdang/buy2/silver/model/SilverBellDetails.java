/*
 * Parses the silver balance detail answer into a total, a count, a list of action banners and a
 * list of detail rows. parser is a raw-typed entry that hands off to parseDetails. parseDetails
 * first tries the Robust PatchProxy, then fills this object in place and returns it.
 */
package com.dangdang.buy2.silver.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dangdang.buy2.magicproduct.model.JsonParser;

/**
 * 银豆收支明细
 */
public class SilverBellDetails implements JsonParser {
    public static ChangeQuickRedirect redirect;
    /**
     * Kept as the answer's string, with no number parsing.
     */
    public String silverBellSum;
    /**
     * Read from the answer rather than counted from detailList, so the two need not match.
     */
    public int detailCount;
    public static class DetailItem {
        public String date, value, description;
        public int type;
    }
    public List<DetailItem> details;
    public static final class ActionItem {
        public String imageUrl, link;
    }
    public List<ActionItem> actions;

    @Override
    public Object parser(JSONObject toJson) {
        return parseDetails(toJson);
    }

    public final SilverBellDetails parseDetails(JSONObject toJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{toJson}, this, redirect, false, 20133, new Class[]{JSONObject.class}, SilverBellDetails.class);
        if (result.isSupported) {
            return (SilverBellDetails) result.result;
        }
        JSONObject data = toJson.optJSONObject("data");
        // Without a data object nothing changes, and this is still returned.
        if (data != null) {
            silverBellSum = data.optString("silverBellSum");
            detailCount = data.optInt("detailCount");
            JSONArray optJSONArray = data.optJSONArray("actionList");
            // An empty or missing actionList leaves actions as it was (null on a new object).
            if (optJSONArray != null && optJSONArray.length() > 0) {
                actions = new ArrayList<ActionItem>();
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    ActionItem item = new ActionItem();
                    item.imageUrl = optJSONObject.optString("image_url");
                    item.link = optJSONObject.optString("activity_link");
                    actions.add(item);
                }
            }
            JSONArray detailList = data.optJSONArray("detailList");
            // The same rule holds for detailList: only a non-empty array replaces details.
            if (detailList != null && detailList.length() > 0) {
                details = new ArrayList<DetailItem>();
                for (int j = 0; j < detailList.length(); j++) {
                    JSONObject optJSONObject = detailList.optJSONObject(j);
                    DetailItem item = new DetailItem();
                    item.description = optJSONObject.optString("detailDes");
                    item.date = optJSONObject.optString("detailDate");
                    // detailType falls back to 0 when missing.
                    item.type = optJSONObject.optInt("detailType");
                    item.value = optJSONObject.optString("detailValue");
                    details.add(item);
                }
            }
        }
        return this;
    }
}
