/*
 * Loads the category search page: a title block with optional share data, a list of first-level
 * categories, and which of them to show first. request tags the query with action, controller and
 * source before the base call. hanler fills categoryTitle, firstLevelList and defaultIndex from
 * the reply's data object. Each getter returns null when the reply lacked that part.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.model.CategoryTitleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategorySearchRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CategoryTitleInfo categoryTitle;
    private List<CategoryFirstLevelInfo> firstLevelList;
    /**
     * Set to the position i in the reply's content array of an entry flagged default_show "1". If
     * several entries are flagged, the last one wins; with none flagged it stays at its earlier
     * value, 0 at first.
     */
    public int defaultIndex = 0; // 默认是以第一个分类做为主题
    private String source; // 从哪里跳转过来的来源

    public CategorySearchRequest(Context context, String source) {
        super(context);
        this.source = source;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32224, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("a", "list");
        param.put("c", "search");
        param.put("from", source);
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32225, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Each missing level stops parsing. Because the title is parsed before content, a reply
        // with categoryInfo but no content still sets categoryTitle.
        if (isNullJson(json)) {
            return;
        }
        JSONObject data = json.optJSONObject("data");
        if (isNullJson(data)) {
            return;
        }
        JSONObject categoryInfo = data.optJSONObject("categoryInfo"); // 一级分类下标题信息
        if (!isNullJson(categoryInfo)) {
            categoryTitle = new CategoryTitleInfo();
            categoryTitle.name = categoryInfo.optString("name");
            categoryTitle.img_title = categoryInfo.optString("img_title");

            JSONObject share = categoryInfo.optJSONObject("share");
            // Without a share object, shareEntry keeps the value CategoryTitleInfo gives it, and
            // no share fields are read.
            if (!isNullJson(share)) {

                categoryTitle.shareEntry = new ShareInfo();
                categoryTitle.shareEntry.title = share.optString("share_title");
                categoryTitle.shareEntry.imageUrl = share.optString("share_img");
                categoryTitle.shareEntry.desc = share.optString("share_desc");
                categoryTitle.shareEntry.url = share.optString("share_url");
            }
        }

        JSONArray content = data.optJSONArray("content"); // 一级分类下内容信息
        if (!isNullJson(content)) {
            // A new list replaces any earlier one each time a reply carries content.
            firstLevelList = new ArrayList<>();
            int leng = content.length();
            for (int i = 0; i < leng; i++) {
                JSONObject catefirst = content.optJSONObject(i);
                // Entries that are not objects are left out of firstLevelList.
                if (!isNullJson(catefirst)) {
                    CategoryFirstLevelInfo firstLevel = new CategoryFirstLevelInfo();
                    firstLevel.title = catefirst.optString("title");
                    firstLevel.page_id = catefirst.optString("page_id");
                    firstLevel.heart_request_id = catefirst.optString("heart_request_id");
                    firstLevel.icon_path = catefirst.optString("icon_path");
                    firstLevel.linker = catefirst.optString("linker");

                    // Example: entries flagged "0", "1", "1" at positions 0, 1 and 2 leave
                    // defaultIndex at 2.
                    if ("1".equals(catefirst.optString("default_show"))) {
                        defaultIndex = i;
                    }
                    firstLevelList.add(firstLevel);
                }
            }
        }
    }

    public final CategoryTitleInfo getCategoryTitle() {
        return categoryTitle;
    }

    public final List<CategoryFirstLevelInfo> getFirstLevelList() {
        return firstLevelList;
    }

}
