/*
 * Model for one row of the recommend list: a category with a buy count, a more link and a JSON
 * array of products. It also carries an itemType that RecommendBangFactory switches on to choose
 * the row layout. parse fills the text fields and turns each product entry into a BangProduct.
 */
package com.dangdang.buy2.bang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BangRecommendData {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * 0 by default for regular rows and -2 for the footer; RecommendBangFactory has layouts only
     * for these two values.
     */
    public int itemType;
    public List<BangProduct> productList = new ArrayList<>();
    /**
     * The raw array is kept alongside productList, which parse builds from it.
     */
    public JSONArray products;
    //榜单的分类
    public String typeName;
    public String buyCount;
    //跳转link
    public String moreLinkUrl;

    public BangRecommendData() {
    }

    // Creates the "no more" footer item
    public BangRecommendData(byte b) {
        this.itemType = -2;
    }

    public final void parse(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 8195, new Class[]{JSONObject.class}, Void.TYPE).isSupported && json != null) {
            this.typeName = json.optString("type_name");
            this.buyCount = json.optString("buy_count");
            this.moreLinkUrl = json.optString("more_link_url");
            this.products = json.optJSONArray("products");
            // The null check sits in the loop condition, so a missing products key adds nothing;
            // each parse call appends to productList.
            for (int i = 0; this.products != null && i < this.products.length(); i++) {
                BangProduct bangProduct = new BangProduct();
                JSONObject productJson = this.products.optJSONObject(i);
                bangProduct.imageUrl = productJson.optString("img_url");
                bangProduct.productUrl = productJson.optString("product_url");
                bangProduct.productName = productJson.optString("product_name");
                this.productList.add(bangProduct);
            }
        }
    }

}
