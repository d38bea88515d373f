/*
 * Parses one home product floor: its key, main title and link, plus a data array of arrays that
 * becomes a list of ProductGroup objects. parseJson passes data to the one-argument parseSubItems.
 * That overload walks each inner array and calls the two-argument overload, which builds
 * ProductItem2 entries that share this floor's module name. Children copy the module name while
 * parsing, so it must be set before parseJson is called.
 */
package com.dangdang.buy2.home.component2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页商品列表分组。
 */
public final class FloorGroup extends HomeComponent {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 栏目关键字
     */
    public String key;
    /**
     * 主标题
     */
    public String mainTitle;
    public String linkUrl;

    public List<ProductGroup> groups;

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] {json}, this, changeQuickRedirect, false, 11858, new Class[] {JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.key = json.optString("key");
        this.mainTitle = json.optString("main_title");
        this.linkUrl = json.optString("link_url");

        JSONArray data = json.optJSONArray("data");
        // groups stays null when data is missing or empty.
        this.groups = parseSubItems(data);
    }

    /**
     * Builds the products of one inner array. Returns null, not an empty list, for a null or empty
     * array. Entries that are not JSON objects are skipped, so the list can be shorter than the
     * array.
     */
    private List<ProductItem2> parseSubItems(JSONArray jsonArray, int groupIndex) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonArray, groupIndex}, this, changeQuickRedirect, false, 11860, new Class[]{JSONArray.class, Integer.TYPE}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }

        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<ProductItem2> components;
        JSONObject data;
        ProductItem2 item;
        components = new ArrayList<>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            data = jsonArray.optJSONObject(i);
            if (data != null && !JSONObject.NULL.equals(data)) {
                item = new ProductItem2();
                item.setModuleName(getModuleName());
                // Four index slots per group, starting at 1: group 0 items 0 to 2 get 1, 2, 3.
                // Group 1 item 0 gets (1 << 2) + 0 + 1 = 5.
                item.setIndex((groupIndex << 2) + i + 1);
                item.parseJson(data);
                components.add(item);
            }
        }
        return components;
    }

    /**
     * Turns the outer data array into groups and returns null when data is missing or empty. A
     * non-array entry makes optJSONArray return null, the overload returns null for it, and no
     * group is added. So group positions need not match positions in data.
     */
    private List<ProductGroup> parseSubItems(JSONArray jsonArray) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonArray}, this, changeQuickRedirect, false, 11859, new Class[]{JSONArray.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }

        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<ProductGroup> groups = new ArrayList<>();
        JSONArray array;
        List<ProductItem2> items;
        ProductGroup group;
        for (int i = 0, length = jsonArray.length(); i < length; i++) {
            array = jsonArray.optJSONArray(i);
            items = parseSubItems(array, i);
            // An inner array holding no JSON objects gives an empty list rather than null, so it
            // still becomes a group with no products.
            if (items != null) {
                group = new ProductGroup();
                // Only products is filled; each group's module name, index and its own fields keep
                // their defaults.
                group.products = items;
                groups.add(group);
            }
        }
        return groups;
    }

    @Override
    public final String buildKey() {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11861, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }

        // The key ignores source. An index of 1 gives module name plus -left0, and any other index
        // gives -right0: module m with index 2 gives m-right0.
        return getModuleName() + (getIndex2() == 1 ? "-left0" : "-right0");
    }
}
