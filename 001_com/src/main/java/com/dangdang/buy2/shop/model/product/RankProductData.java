/*
 * One entry of a product ranking list, filled from a JSON object by parse. Fields map to JSON
 * keys, several under different names, such as imgUrl from imageUrl, author from authors and
 * reviewCount from totalReviewCount. parse never sets type; the constants NORMAL_TYPE and
 * NO_MORE_TYPE name the two row kinds it can take.
 */
package com.dangdang.buy2.shop.model.product;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 榜单接口 数据加载 数据对象
 */
public class RankProductData {
    /** 普通数据类型 */
    public static final int NORMAL_TYPE = 0;
    /** 没有更多数据类型 */
    public static final int NO_MORE_TYPE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;//item的type
    public String shopId;//店铺id
    public int rank;//榜单编号
    public String productId;//商品id
    public String productName;//商品名称
    public String imgUrl;
    public double score;//评分
    public String reviewCount;//评论数量
    public String author;//作者
    public String publisher;//出版社
    public String price;//价格
    public String originPrice;//原价
    public String eBookPrice;
    /**
     * Stays null when the JSON has no tags or an empty tag array, so readers must check for null
     * rather than for emptiness.
     */
    public ArrayList<ProductTag> productTags;//服务tag

    /**
     * 解析榜单商品信息
     *
     * @param json
     */
    public void parse(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 23426,
                new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        if (json == null) {
            return;
        }

        rank = json.optInt("rank");
        productId = json.optString("productId");
        productName = json.optString("productName");
        imgUrl = json.optString("imageUrl");
        // optDouble returns NaN, not 0, when score is missing or not numeric.
        score = json.optDouble("score");
        reviewCount = json.optString("totalReviewCount");
        author = json.optString("authors");
        publisher = json.optString("publisher");
        price = json.optString("price");
        originPrice = json.optString("originPrice");
        eBookPrice = json.optString("ebookPrice");
        shopId = json.optString("shopId");

        JSONArray tags = json.optJSONArray("productTags");
        // Each array element becomes one ProductTag, so the list length equals the array length.
        if (tags != null && tags.length() > 0) {
            productTags = new ArrayList<ProductTag>();
            ProductTag tag;
            JSONObject object;
            for (int i = 0; i < tags.length(); i++) {
                // optJSONObject gives null for a non-object element; that element still adds a
                // tag, with a null name and type 0.
                object = tags.optJSONObject(i);
                tag = new ProductTag();
                tag.parse(object);
                productTags.add(tag);
            }
        }
    }

}
