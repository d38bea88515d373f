/*
 * Tabbed block of product groups. It reads the key, main title, link and subtitle, then turns the
 * data array of objects into ProductGroup children, each parsed fully with its own products. Each
 * child takes this block's module name and its array position as its index.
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
 * 商品组列表
 */
public class TabbedGroup extends HomeComponent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String               key;
    public String               mainTitle;
    public String               linkUrl;
    public String               subTitle;

    /**
     * Null when data is missing or empty.
     */
    public List<ProductGroup> groups;

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11877, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.key = json.optString("key");
        this.mainTitle = json.optString("main_title");
        this.linkUrl = json.optString("link_url");
        this.subTitle = json.optString("sub_title");
        JSONArray dataJson = json.optJSONArray("data");
        this.groups = initProductList(dataJson);
    }

    /**
     * Returns null for missing or empty data. Non-object entries are skipped without renumbering,
     * so [obj, null, obj] gives groups with indices 0 and 2. The module name is copied during
     * parsing, so it must be set before parseJson.
     */
    private List<ProductGroup> initProductList(JSONArray jsonArray) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonArray}, this, changeQuickRedirect, false, 11878, new Class[]{JSONArray.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }

        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        JSONObject productData;
        List<ProductGroup> components = new ArrayList<>();
        ProductGroup item;
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            productData = jsonArray.optJSONObject(i);
            if (productData != null && !JSONObject.NULL.equals(productData)) {
                item = new ProductGroup();
                item.setModuleName(getModuleName());
                item.setIndex(i);
                item.parseJson(productData);
                components.add(item);
            }
        }
        return components;
    }
}
