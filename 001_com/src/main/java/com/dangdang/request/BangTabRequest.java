/*
 * Loads a list of tabs, each holding time-region and category entries, plus a background image
 * URL. setShopOnly or setChildrenFlag must be called before request, which sends either is_shop=1
 * or the ischildren flag, never both. hanler walks the bang_name array, builds one BangTab per
 * element and fills its two lists, with getArrayLength treating a missing array as empty; finished
 * tabs are appended to the public tabs list.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BangTabRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    public String bangBackImg;
    private int childrenFlag;
    private boolean shopOnly;
    /**
     * Entries are only appended in this class, so handling two replies leaves both sets of tabs in
     * the list.
     */
    public ArrayList<BangTab> tabs = new ArrayList<>();

    public final void setChildrenFlag(int childrenFlag) {
        this.childrenFlag = childrenFlag;
    }

    public final void setShopOnly(boolean shopOnly) {
        this.shopOnly = shopOnly;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 32255, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", "bang_tab");
            // shopOnly takes precedence: when it is true, childrenFlag is neither checked nor
            // sent.
            if (this.shopOnly) {
                params.put("is_shop", "1");
            } else {
                // childrenFlag is sent as decimal text, 0 unless setChildrenFlag was called.
                params.put("ischildren", String.valueOf(this.childrenFlag));
            }
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 32256, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            JSONArray tabsResult = result.optJSONArray("bang_name");
            // Read before the tabs check, so bangBackImg is set, to an empty string when absent,
            // even if the reply has no tabs.
            this.bangBackImg = result.optString("bang_back_img");
            if (tabsResult != null && !JSONObject.NULL.equals(tabsResult)) {
                for (int i = 0; i < tabsResult.length(); i++) {
                    BangTab tabObj = new BangTab();
                    // Each element is assumed to be an object; optJSONObject gives null for
                    // anything else.
                    JSONObject tabObject = tabsResult.optJSONObject(i);
                    tabObj.name = tabObject.optString("name", "");
                    tabObj.bangName = tabObject.optString("bang_name", "");
                    JSONArray timeRegions = tabObject.optJSONArray("time_region");
                    // getArrayLength turns a missing time_region into 0, so the loop is skipped
                    // instead of calling length() on null.
                    int regionLength = getArrayLength(timeRegions);
                    for (int j = 0; j < regionLength; j++) {
                        JSONObject regionObject = timeRegions.optJSONObject(j);
                        BangTabCategory category = new BangTabCategory();
                        // Field names are swapped here: a time region's display name comes from
                        // value and its path from name, unlike categories below.
                        category.name = regionObject.optString("value", "");
                        category.path = regionObject.optString("name", "");
                        tabObj.timeRegions.add(category);
                    }
                    JSONArray categories = tabObject.optJSONArray("category");
                    int categoryLength = getArrayLength(categories);
                    for (int k = 0; k < categoryLength; k++) {
                        JSONObject categoryObject = categories.optJSONObject(k);
                        BangTabCategory category2 = new BangTabCategory();
                        category2.name = categoryObject.optString("name", "");
                        category2.path = categoryObject.optString("path", "");
                        // Categories also carry a price, and every field falls back to an empty
                        // string rather than null.
                        category2.price = categoryObject.optString("price", "");
                        tabObj.categories.add(category2);
                    }
                    this.tabs.add(tabObj);
                }
            }
        }
    }

    private int getArrayLength(JSONArray array) {
        // Null-tolerant length used by both inner loops: a null array gives 0, otherwise the
        // array's own length.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{array}, this, quickRedirect, false, 32257, new Class[]{JSONArray.class}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        } else if (array == null) {
            return 0;
        } else {
            return array.length();
        }
    }

    public BangTabRequest(Context context) {
        super(context);
    }

    /**
     * One tab entry, Serializable, with both lists starting empty rather than null so hanler can
     * add to them at once.
     */
    public static class BangTab implements Serializable {
        public ArrayList<BangTabCategory> categories = new ArrayList<>();
        public String bangName;
        public String name;
        public ArrayList<BangTabCategory> timeRegions = new ArrayList<>();
    }
}
