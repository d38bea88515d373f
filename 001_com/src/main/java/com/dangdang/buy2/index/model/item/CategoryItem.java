/*
 * Parses a category item and its sub-categories. The top level fills title, linkUrl and
 * categoryPoint. Each object in the "content" array then becomes a TagItem that copies this item's
 * section fields and its category point. Because these values are copied at parse time,
 * sectionTitle, sectionLink and sectionLinkUrl must be set on this item before parseFromJson runs,
 * or the sub-categories receive nulls.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String categoryPoint;
    public List<TagItem> subCategories;

    @Override
    public final void parseFromJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13588, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.title = json.optString("category_name");
        this.linkUrl = json.optString("link_url");
        this.categoryPoint = json.optString("category_point");
        // Runs after categoryPoint is assigned, since every sub-category copies it into extra.
        parseSubCategories(json.optJSONArray("content"));
    }

    private void parseSubCategories(JSONArray subJsons) {
        // A missing or empty array leaves subCategories null rather than an empty list.
        if (PatchProxy.proxy(new Object[]{subJsons}, this, changeQuickRedirect, false, 13589, new Class[]{JSONArray.class}, Void.TYPE).isSupported || subJsons == null || subJsons.length() <= 0) {
            return;
        }
        this.subCategories = new ArrayList<>();
        for (int i = 0, len = subJsons.length(); i < len; i++) {
            JSONObject subJson = subJsons.optJSONObject(i);
            // JSONObject.NULL.equals is also true for a Java null, so positions that optJSONObject
            // cannot read as an object are skipped.
            if (!JSONObject.NULL.equals(subJson)) {
                TagItem subCategory = new TagItem();
                subCategory.title = subJson.optString("second_category_name");
                subCategory.linkUrl = subJson.optString("second_link_url");
                // Only the string "1" marks a sub-category hot; for example "yes" or a missing key
                // gives false.
                subCategory.isHot = "1".equals(subJson.optString("is_hot"));
                // sub-categories inherit this item's section info
                subCategory.sectionTitle = this.sectionTitle;
                subCategory.extra = this.categoryPoint;
                subCategory.sectionLink = this.sectionLink;
                subCategory.sectionLinkUrl = this.sectionLinkUrl;
                subCategories.add(subCategory);
            }
        }
    }
}
