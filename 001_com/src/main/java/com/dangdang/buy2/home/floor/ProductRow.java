/*
 * Parses a product row. Its image, link, subtitle, product id, price, rank and join text come from
 * snake_case keys, and its data array becomes a list of ProductItem2 children that share the row's
 * name and take their index as position. FloorTabs and TabbedSection also build ProductRow
 * objects; FloorTabs assigns items directly without calling handleJson.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductRow extends BaseHomeItem {
    public static ChangeQuickRedirect quickRedirect;
    public String imgUrl;
    public String joinText;
    public String linkUrl;
    /**
     * Null when data is missing or empty.
     */
    public List<ProductItem2> items;
    public String rank;
    public String price;
    public String subTitle;
    public String productId;

    @Override
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14320, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        this.imgUrl = jSONObject.optString("img_url");
        this.linkUrl = jSONObject.optString("link_url");
        this.subTitle = jSONObject.optString("sub_title");
        this.productId = jSONObject.optString("product_id");
        this.price = jSONObject.optString("price");
        this.rank = jSONObject.optString("rank");
        this.joinText = jSONObject.optString("join_txt");
        this.items = parseItems(jSONObject.optJSONArray("data"));
    }

    /**
     * Returns null for a missing or empty array. Otherwise it returns a list with one ProductItem2
     * per JSON object, skipping null and non-object entries, so the list can be empty.
     */
    private List<ProductItem2> parseItems(JSONArray jSONArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jSONArray}, this, quickRedirect, false, 14321, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (jSONArray == null || jSONArray.length() == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (optJSONObject != null && !JSONObject.NULL.equals(optJSONObject)) {
                ProductItem2 productItem2 = new ProductItem2();
                productItem2.setName(getName());
                // Position is the raw 0-based index, so the first child here is 0, whereas
                // FloorTabs numbers its items from 1.
                productItem2.setPosition(i);
                productItem2.handleJson(optJSONObject);
                arrayList.add(productItem2);
            }
        }
        return arrayList;
    }
}
