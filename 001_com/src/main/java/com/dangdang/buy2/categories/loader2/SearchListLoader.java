/*
 * Builds a search list-info request carrying the page id, the source and an optional URL-encoded
 * title, then flattens the response into piles. The list starts with an optional type-1 header
 * built from the response title, followed by one type-4 pile per group, each wrapping a
 * ConciseGroup with its parsed sub-categories. Callers read getPiles after hanler has run. The
 * piles stay null if the response or its data array is rejected.
 */
package com.dangdang.buy2.categories.loader2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.model.ConciseGroup;
import com.dangdang.model.ConciseGroupSubCategory;
import com.dangdang.request.ApiRequest;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchListLoader extends ApiRequest {
    private String pageId;
    private String title;
    /**
     * Null until a response with a data array is handled, then rebuilt from scratch on each such
     * response.
     */
    private List<CategoryFirstLevelInfo.Pile> piles;
    private String from;

    public SearchListLoader(Context context, String title, String pageId, String from) {
        super(context);
        this.from = from;
        this.pageId = pageId;
        this.title = title;
    }

    @Override
    public final void request(Map<String, String> param) {
        // The base parameters go in first, so the keys below overwrite any of the same name that
        // the base class put.
        super.request(param);
        param.put("c", "search");
        param.put("a", "list-info");
        param.put("from", from);
        param.put("page_id", pageId);
        if (!TextUtils.isEmpty(title)) {
            // The title is sent only when non-empty; the single-argument encode uses the platform
            // default charset.
            param.put("title", URLEncoder.encode(title));
        }
    }

    /**
     * Example: a response with title "Books" and data holding one valid group object and one
     * non-object entry yields two piles, a type-1 header and one type-4 group.
     */
    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        if(isNullJson(json)){
            return;
        }
        JSONArray array = json.optJSONArray("data");
        if(isNullJson(array)){
            return;
        }
        // The list is created only after both checks pass, so a rejected response leaves any
        // earlier piles as they were.
        piles = new ArrayList<>();

        String json_title = json.optString("title");
        // The header pile takes the response title as both pile name and floor name, while
        // mainTitle carries the title given to the constructor.
        if (!CommonUtils.isEmptyString(json_title)) {
            CategoryFirstLevelInfo.Pile group_title = new CategoryFirstLevelInfo.Pile();
            group_title.type = 1;
            group_title.pile_name = json_title;
            group_title.floorname = json_title;
            group_title.mainTitle = title;
            piles.add(group_title);
        }

        int len = array.length();

        JSONObject json_group_item;
        CategoryFirstLevelInfo.Pile group_item;
        ConciseGroup conciseGroup;

        JSONArray sub_json;
        List<ConciseGroupSubCategory> data1;

        String group_name;
        for (int i = 0; i < len; i++) {
            json_group_item = array.optJSONObject(i);
            // Entries that are not objects are skipped, so there can be fewer group piles than
            // array entries.
            if(isNullJson(json_group_item)){
                continue;
            }
            group_item = new CategoryFirstLevelInfo.Pile();
            group_item.type = 4;
            group_item.mainTitle = title;

            conciseGroup = new ConciseGroup();
            group_name = json_group_item.optString("name");

            conciseGroup.group_name = group_name;
            conciseGroup.group_link_url = json_group_item.optString("link");
            conciseGroup.more = json_group_item.optString("moreText");
            conciseGroup.more_link_url = json_group_item.optString("moreLink");

            // item data
            sub_json = json_group_item.optJSONArray("sub");
            // A missing sub array gives a null sub_category rather than an empty list.
            data1 = parseSubCategories(sub_json, group_name);
            conciseGroup.sub_category = data1;
            conciseGroup.style_type = 6;

            group_item.group = conciseGroup;
            piles.add(group_item);
        }
    }

    /**
     * Maps each object in the array to a style-6 sub-category, linked back to its group name and
     * this loader's title. Returns null when isNullJson rejects the array and skips rejected
     * elements.
     */
    private List<ConciseGroupSubCategory> parseSubCategories(JSONArray array, String groupTitle) {
        if(isNullJson(array)){
            return null;
        }
        List<ConciseGroupSubCategory> data = new ArrayList<>();
        JSONObject json;
        ConciseGroupSubCategory item;
        int length = array.length();
        for(int i = 0; i < length; i++){
            json = array.optJSONObject(i);
            if(isNullJson(json)){
                continue;
            }
            item = new ConciseGroupSubCategory();
            item.style_type = 6;

            item.icon_path = json.optString("imageUrl");
            item.link = json.optString("link");
            item.title = json.optString("name");
            // The pid value is stored in productLinkUrl.
            item.productLinkUrl = json.optString("pid");
            item.parentName = groupTitle;
            item.mainTitle = this.title;

            data.add(item);
        }

        return data;
    }

    public final List<CategoryFirstLevelInfo.Pile> getPiles() {
        return piles;
    }
}
