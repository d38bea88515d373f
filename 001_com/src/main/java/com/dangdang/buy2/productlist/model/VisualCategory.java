/*
 * Turns the "visual_cat" array of a JSON object into a list of category entries, each holding an
 * image link and a category id, name and path copied as strings. The static parseCategories is the
 * only entry point and builds fresh objects on each call.
 */
package com.dangdang.buy2.productlist.model;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VisualCategory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imageUrl;
    public String catId;
    public String catName;
    public String catPath;

    public VisualCategory() {
    }

    public static List<VisualCategory> parseCategories(JSONObject object) {
        // The patch hook gets a null target because the method is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, (Object) null, changeQuickRedirect, true, 21364, new Class[]{JSONObject.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (StringUtils.isEmptyObject(object)) {
            // Null, not an empty list, is returned here and also when the array is missing or
            // empty, so callers must check for null.
            return null;
        } else {
            JSONArray categoriesArray = object.optJSONArray("visual_cat");
            if (StringUtils.isEmptyArray(categoriesArray)) {
                return null;
            } else {
                ArrayList<VisualCategory> categories = new ArrayList<>();

                for (int i = 0; i < categoriesArray.length(); ++i) {
                    JSONObject item = categoriesArray.optJSONObject(i);
                    // Empty entries are dropped, so an array holding only empty objects returns an
                    // empty list rather than null.
                    if (StringUtils.isEmptyObject(item)) {
                        continue;
                    }
                    VisualCategory category = new VisualCategory();
                    category.imageUrl = item.optString("image_url");
                    category.catId = item.optString("cat_id");
                    category.catName = item.optString("cat_name");
                    category.catPath = item.optString("cat_path");
                    categories.add(category);
                }
                return categories;
            }
        }
    }
}
