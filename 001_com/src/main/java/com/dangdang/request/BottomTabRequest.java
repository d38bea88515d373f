/*
 * Requests the image settings of the bottom tab bar and maps them into a SparseArray keyed by tab
 * position. hanler builds the array only when the reply has a usable "data" object. parseTab then
 * fills slots 0 to 4 in the fixed order Home, Category, Find, Cart, Mydangdang.
 */
package com.dangdang.request;

import android.content.Context;
import android.util.SparseArray;

import com.dangdang.model.MainTabModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * 底部按钮请求
 */
public final class BottomTabRequest extends ApiRequest {
    public BottomTabRequest(Context melContext) {
        super(melContext);
    }

    /**
     * Stays null until hanler receives a data object, so getTabs can return null and callers must
     * check for that.
     */
    private SparseArray<MainTabModel> tabs;

    @Override
    public final void request(Map<String, String> params) {
        // The two keys are put after super.request(params) has returned, unlike most sibling
        // requests, which put theirs first.
        super.request(params);
        params.put("a", "bottom-tab");
        params.put("c", "common");
    }

    @Override
    public final void hanler(JSONObject obj) {
        super.hanler(obj);
        JSONObject data = obj.optJSONObject("data");
        if (!isNullJson(data)) {
            tabs = new SparseArray<MainTabModel>();
            parseTab(0, data.optJSONObject("Home"));
            parseTab(1, data.optJSONObject("Category"));
            parseTab(2, data.optJSONObject("Find"));
            parseTab(3, data.optJSONObject("Cart"));
            parseTab(4, data.optJSONObject("Mydangdang"));
        }
    }

    /**
     * 解析items
     */
    private void parseTab(int index, JSONObject o) {
        if (isNullJson(o)) {
            // A missing tab still gets its key, with a null value, so callers must check each slot
            // as well as the array.
            tabs.put(index, null);
        } else {
            MainTabModel tab = new MainTabModel();
            tab.imageUrl = o.optString("img_url");
            tab.imageUrlSelected = o.optString("img_url_selected");
            tab.imageUrlBack = o.optString("img_url_newback");
            tab.imageUrlDown = o.optString("img_url_downarrows");
            tab.imageUrlUp = o.optString("img_url_uparrows");
            tab.imageUrlRecommend = o.optString("img_url_tuijianword");
            tab.imageUrlTop = o.optString("img_url_dinbuword");
            tabs.put(index, tab);
        }
    }

    public final SparseArray<MainTabModel> getTabs() {
        return tabs;
    }

}
