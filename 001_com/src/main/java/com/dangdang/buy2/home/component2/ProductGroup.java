/*
 * One product group parsed from JSON. It holds its own image, link, subtitle, product id, price,
 * rank and join text, and turns the data array into ProductItem2 entries. Children copy this
 * group's module name during parsing, so the name must be set before parseJson. TabbedGroup builds
 * its groups through this parseJson, while FloorGroup only assigns products.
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
 * 商品组。
 */
public class ProductGroup extends HomeComponent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String          imageUrl;
    public String          linkUrl;

    public String          subTitle;//小标题
    public String          productId;//商品id
    public String          price;//商品价格
    public String          rank;

    /**
     * Null when data is missing or empty.
     */
    public List<ProductItem2> products;//商品组

    public String joinText;

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11873, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.imageUrl = json.optString("img_url");
        this.linkUrl = json.optString("link_url");
        this.subTitle = json.optString("sub_title");
        this.productId = json.optString("product_id");
        this.price = json.optString("price");
        this.rank = json.optString("rank");
        this.joinText = json.optString("join_txt");

        JSONArray jsonArray = json.optJSONArray("data");
        this.products = initProductList(jsonArray);
    }

    /**
     * Returns null for a missing or empty array. Otherwise it creates one item per JSON object,
     * indexed by its array position. Skipped non-object entries are not renumbered: [obj, null,
     * obj] gives indices 0 and 2.
     */
    private List<ProductItem2> initProductList(JSONArray jsonArray) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonArray}, this, changeQuickRedirect, false, 11874, new Class[]{JSONArray.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }

        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        JSONObject productData;
        List<ProductItem2> components = new ArrayList<>();
        ProductItem2 item;
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            productData = jsonArray.optJSONObject(i);
            if (productData != null && !JSONObject.NULL.equals(productData)) {
                item = new ProductItem2();
                item.setModuleName(getModuleName());
                item.setIndex(i);
                item.parseJson(productData);
                components.add(item);
            }
        }
        return components;
    }
}
