/*
 * Builds the search-category API call and parses its reply into three category lists plus a
 * product count label. request adds fixed routing keys, the hot-category flag, location parameters
 * and finally the caller's extraParams; hanler then fills the lists, which callers read through
 * the getters.
 */
package com.dangdang.buy2.legend.category.request;

import android.content.Context;

import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategorySearchRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 商品类别
     */
    private List<CategoryItem> hotCategories = new ArrayList();
    private List<CategoryItem> categoryHeaders = new ArrayList();
    private List<CategoryItem> categoryDetails = new ArrayList();
    private HashMap<String, String> extraParams;
    public String productCountText;
    /**
     * Sent as is_hot_category; stays "0" unless setHotCategory is called before request runs.
     */
    private String hotCategoryFlag = "0";

    public CategorySearchRequest(Context context, HashMap<String, String> extraParams) {
        super(context);
        this.extraParams = extraParams;
    }

    public final void setHotCategory(String value) {
        hotCategoryFlag = value;
    }

    @Override
    public void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 13814, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(paramsMap);
        paramsMap.put("a", "search-category");
        paramsMap.put("c", "search");
        paramsMap.put("is_hot_category", hotCategoryFlag);
        LocationPrefs.addLocationParams(mContext, paramsMap);
        // Added last, so a key in extraParams replaces any same-named value put above.
        paramsMap.putAll(extraParams);
    }

    @Override
    public void hanler(JSONObject responseJson) {
        JSONObject dataObj;
        if (PatchProxy.proxy(new Object[]{responseJson}, this, patchRedirect, false, 13815, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(responseJson);
        // When checkResponse fails or data is absent, productCountText stays null and all lists
        // stay empty.
        if (checkResponse() && (dataObj = responseJson.optJSONObject("data")) != null) {
            this.productCountText = dataObj.optString("product_count", "");
            // A missing product_count becomes an empty string, so the label still gets its
            // parentheses and fixed suffix; for example 120 yields an opening parenthesis, 120,
            // the suffix and a closing parenthesis.
            this.productCountText = "(" + this.productCountText + "\u4ef6\u5546\u54c1)";
            parseCategories(dataObj.optJSONArray("hot_category"), hotCategories);
            parseCategories(dataObj.optJSONArray("category_header"), categoryHeaders);
            parseCategories(dataObj.optJSONArray("category_detail"), categoryDetails);
        }
    }

    private void parseCategories(JSONArray arr, List<CategoryItem> list) {
        if (PatchProxy.proxy(new Object[]{arr, list}, this, patchRedirect, false, 13816, new Class[]{JSONArray.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty array leaves the target list unchanged.
        if (arr == null || arr.length() <= 0) {
            return;
        }
        for (int i = 0; i < arr.length(); i++) {
            JSONObject item = arr.optJSONObject(i);
            // Entries that are not JSON objects are skipped; a missing name or cid becomes an
            // empty string and a missing isSelected becomes false. Items are appended to the list
            // rather than replacing its earlier contents.
            if (item != null) {
                CategoryItem bean = new CategoryItem();
                bean.name = item.optString("name", "");
                bean.cid = item.optString("cid", "");
                bean.selected = item.optBoolean("isSelected", false);
                list.add(bean);
            }
        }
    }

    /**
     * The getters return the request's own list objects.
     */
    public final List<CategoryItem> getHotCategories() {
        return hotCategories;
    }

    public final List<CategoryItem> getCategoryHeaders() {
        return categoryHeaders;
    }

    public final List<CategoryItem> getCategoryDetails() {
        return categoryDetails;
    }
}
