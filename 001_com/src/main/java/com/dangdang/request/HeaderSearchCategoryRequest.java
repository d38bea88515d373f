/*
 * Loads the header search categories. request() adds the action name before calling ApiRequest.
 * hanler() reads the category array only when errorCode is 0, turning each object into a
 * SearchTitleCategory that it appends to the public categories list.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.SearchTitleCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HeaderSearchCategoryRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and filled in place by hanler(); callers read it directly once the response is
     * handled, and it is never cleared.
     */
    public ArrayList<SearchTitleCategory> categories = new ArrayList<SearchTitleCategory>();

    public HeaderSearchCategoryRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> mParamMap) {
        if (PatchProxy.proxy(new Object[]{mParamMap}, this, changeQuickRedirect, false, 32900, new Class[]{Map.class}, Void.TYPE).isSupported) return;

        mParamMap.put("action", "get_header_search_category");

        super.request(mParamMap);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32901, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(jsonObject);
        // optInt returns 0 when errorCode is missing, so such a response is parsed as a success.
        int errorCode = jsonObject.optInt("errorCode");
        if (errorCode != 0) {
            return;
        }

        JSONArray array = jsonObject.optJSONArray("category");
        // A missing or non-array category field ends handling with the list unchanged.
        if (array == null) return;

        for (int i = 0; i < array.length(); i++) {
            SearchTitleCategory category = new SearchTitleCategory();
            JSONObject object = array.optJSONObject(i);
            // Entries that are not objects are skipped, and the SearchTitleCategory created above
            // is dropped.
            if (object == null) continue;
            category.category_id = object.optInt("category_id");
            category.category_path = object.optString("category_path");
            category.guan_id = object.optInt("guan_id");
            category.name = object.optString("name");
            category.filter_param = object.optString("filter_param");
            categories.add(category);
        }
    }
}
