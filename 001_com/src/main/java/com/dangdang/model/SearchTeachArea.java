/*
 * Fills a filter model from a JSON object: a title, the chosen entry's name and id, a parameter
 * string, and a list of name/id choices. Each parser call overwrites the four string fields, and
 * org.json's optString gives "" for a missing key.
 */
package com.dangdang.model;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchTeachArea implements ResponseParser<JSONObject> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String currentName;
    public String currentId;
    public String param;
    public List<FilterItem> data;

    @Override
    public void parser(JSONObject json) {
        // Robust's PatchProxy guard: when a loaded patch supports this method, the patch handles
        // the JSON and the parsing below is skipped.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 36715, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        title = json.optString("title");
        currentName = json.optString("currentName");
        currentId = json.optString("currentId");
        param = json.optString("param");

        JSONArray jsonArray = json.optJSONArray("data");
        // If this check fails, data keeps its earlier value, which is null on a new object. Array
        // entries that fail the object check are skipped, so data can end up shorter than the
        // array.
        if (!StringUtils.isEmpty(jsonArray)) {
            data = new ArrayList<FilterItem>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                if (!StringUtils.isEmpty(obj)) {
                    FilterItem item = new FilterItem();
                    item.name = obj.optString("name");
                    item.id = obj.optString("id");
                    data.add(item);
                }

            }
        }
    }

    public static class FilterItem {
        public String name;
        public String id;
    }

}
