/*
 * Builds one feed item from JSON and answers display questions about it. Two methods fill the same
 * fields from different payload shapes. analyzeData reads a flat product object. parse reads a
 * result_type plus the first entry of result_items, and hands label arrays to parseProductTags and
 * parseItemTags. The getters then work from that state: type picks the default color and decides
 * isRecommend, requestId feeds getLog, and linkUrl with id feeds getAction. Every method first
 * asks PatchProxy whether a replacement is registered and, if so, returns that result instead of
 * running its own body.
 */
package com.dangdang.business.product.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 呼啦啦模型
 */

public class Hulala implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int PRODUCT = 0;
    public static final int CATEGORY = 1;
    public static final int SHOP = 2;
    public static final int EMPTY = -1;
    public String id, name, imageUrl, price;
    public int typeTag = 0;
    public String is_exclusive;
    public String adv_id, adv_url, ebookPrice;
    public String label_promotion;
    public String linkUrl;
    public String categoryName;              //类目名称
    public String shopImageUrl;              //商鋪img
    public String shopName;                  //商鋪名稱
    public String reason;
    public int shop_id;
    /**
     * These are com.dangdang.model.ProductTag objects, not the ProductTag class in this package.
     * parse always replaces this list, possibly with null, while analyzeData replaces it only when
     * productTags is non-empty.
     */
    public List<com.dangdang.model.ProductTag> tagList;
    public String requestId;
    public String page_trace;

    public List<Feedback> feedbackList;
    public int position;
    public boolean is_wished;
    public Similar similar;
    public String color_value;
    public String imgLabel;

    public String mainLogger; //日志

    public String type;
    public String color_icon;  //颜色
    public String icon_img;
    public String item_icon;
    public String color_words; // 推荐理由 文字颜色
    public String item_words; // 推荐理由 文字
    public String words_img;
    public List<com.dangdang.model.ProductTag> item_tags;


    /**
     * Fills the item from a flat product object. Each string is read with optString, so a missing
     * key gives an empty string rather than an exception. requestId and position come from the
     * caller, not the JSON.
     */
    public void analyzeData(JSONObject object, String requestId, int position) {
        if (PatchProxy.proxy(new Object[]{object, requestId, position}, this, changeQuickRedirect, false, 2134, new Class[]{JSONObject.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        id = object.optString("product_id");
        name = object.optString("name");
        imageUrl = object.optString("image_url");
        price = object.optString("price");
        // is_phone_price is read as a boolean and stored as the string "1" or "0"; a missing key
        // gives "0".
        is_exclusive = object.optBoolean("is_phone_price") ? "1" : "0";
        // Only the integer 1 counts as wished. A missing key reads as 0 and gives false.
        is_wished = object.optInt("is_wished") == 1;
        adv_id = object.optString("ad_id");
        adv_url = object.optString("callback_url");
        ebookPrice = object.optString("ebook_price");
        // A missing shop_id becomes -1 rather than 0, so an absent shop reads differently from an
        // explicit 0.
        shop_id = object.optInt("shop_id", -1);
        label_promotion = object.optString("promo_flag");
        linkUrl = object.optString("jump_url");
        typeTag = object.optInt("beloved_tag");
        shopImageUrl = object.optString("shop_logo");
        categoryName = object.optString("second_category_name");
        shopName = object.optString("shop_name");
        reason = object.optString("reason");
        color_value = object.optString("color_value");
        imgLabel = object.optString("atmosphere_image_180x180");
        // An empty or missing product_id is replaced by a random UUID, so id is non-empty whenever
        // this method finishes.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        JSONArray array = object.optJSONArray("productTags");
        // JSONObject.NULL equals null, so this test also rejects a missing array. An empty array
        // also leaves tagList as it was.
        if (!JSONObject.NULL.equals(array) && array.length() > 0) {
            tagList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                com.dangdang.model.ProductTag tag = new com.dangdang.model.ProductTag();
                tag.name = item.optString("name");
                tag.type = item.optInt("type");
                tagList.add(tag);
            }
        }
        this.requestId = requestId;
        this.position = position;
    }

    /**
     * Fills the item from a result wrapper. type, page_trace and position are set before any
     * check, so they change even when result_items is missing, empty or starts with null. In those
     * cases the method returns and leaves every item field untouched. Only the first entry of
     * result_items is read.
     */
    public void parse(JSONObject jo, String trace, int position) {
        if (PatchProxy.proxy(new Object[]{jo, trace, position}, this, changeQuickRedirect, false, 2135, new Class[]{JSONObject.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.type = jo.optString("result_type");
        this.page_trace = trace;
        this.position = position;
        JSONArray resultArray = jo.optJSONArray("result_items");
        if (resultArray == null || resultArray.length() <= 0) {
            return;
        }
        JSONObject object = resultArray.optJSONObject(0);
        if (object == null || JSONObject.NULL.equals(object)) {
            return;
        }

        this.id = object.optString("item_id");
        // Here requestId comes from item_trace inside the item, unlike analyzeData, which receives
        // it as an argument.
        this.requestId = object.optString("item_trace");
        this.imageUrl = object.optString("item_img");
        this.imgLabel = object.optString("atmosphere_image_180x180");
        this.name = object.optString("item_title");
        this.linkUrl = object.optString("item_link");
        this.price = object.optString("price_effect");
        this.tagList = parseProductTags(object.optJSONArray("item_labels"));
        this.color_icon = object.optString("color_icon");//颜色
        this.icon_img = object.optString("icon_img");
        this.item_icon = object.optString("item_icon");
        this.color_words = object.optString("color_words");// 推荐理由 文字颜色
        this.item_words = object.optString("item_words");// 推荐理由 文字
        this.words_img = object.optString("words_img");
        this.item_tags = parseItemTags(object.optJSONArray("item_tags"));

    }

    /**
     * Maps label_nm to name and label_kind to type, skipping null entries. A missing or empty
     * array gives null, but an array whose entries are all null gives an empty list. For example,
     * [null, {"label_nm":"A","label_kind":2}] yields one tag named A with type 2.
     */
    private List<com.dangdang.model.ProductTag> parseProductTags(JSONArray jArray) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jArray}, this, changeQuickRedirect, false, 2136, new Class[]{JSONArray.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (jArray == null || jArray.length() <= 0) {
            return null;
        }
        List<com.dangdang.model.ProductTag> tagList = new ArrayList<>();
        for (int i = 0, len = jArray.length(); i < len; i++) {
            JSONObject j = jArray.optJSONObject(i);
            if (j == null || JSONObject.NULL.equals(j)) {
                continue;
            }
            com.dangdang.model.ProductTag tag = new com.dangdang.model.ProductTag();
            tag.name = j.optString("label_nm");
            tag.type = j.optInt("label_kind");
            tagList.add(tag);
        }
        return tagList;
    }

    /**
     * Takes only tag_title from each entry. Every tag gets the same two colors, parsed once before
     * the loop, and type keeps its default. Null and empty arrays are handled as in
     * parseProductTags.
     */
    private List<com.dangdang.model.ProductTag> parseItemTags(JSONArray jArray) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jArray}, this, changeQuickRedirect, false, 2137, new Class[]{JSONArray.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (jArray == null || jArray.length() <= 0) {
            return null;
        }
        List<com.dangdang.model.ProductTag> tagList = new ArrayList<>();
        int text = Color.parseColor("#999999");
        int stroke = Color.parseColor("#cccccc");
        for (int i = 0, len = jArray.length(); i < len; i++) {
            JSONObject j = jArray.optJSONObject(i);
            if (j == null || JSONObject.NULL.equals(j)) {
                continue;
            }
            com.dangdang.model.ProductTag tag = new com.dangdang.model.ProductTag();
            tag.name = j.optString("tag_title");
            tag.strokeColor = stroke;
            tag.textColor = text;
            tagList.add(tag);
        }
        return tagList;
    }


    /**
     * Maps the type values "1" to "4" to four colors. Any other value, including null, falls back
     * to the color used for "1". For example, type "3" gives #eeb0b0 and type "7" gives #e0bbaa.
     */
    private int getDefColor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2138, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if ("1".equals(this.type)) {
            return Color.parseColor("#e0bbaa");
        }
        if ("2".equals(this.type)) {
            return Color.parseColor("#c1b4e6");
        }
        if ("3".equals(this.type)) {
            return Color.parseColor("#eeb0b0");
        }
        if ("4".equals(this.type)) {
            return Color.parseColor("#b4d6c6");
        }
        return Color.parseColor("#e0bbaa");
    }

    /**
     * Resolves color_icon through StringUtils.parseColor, passing the type-based color from
     * getDefColor as the second argument.
     */
    public int getSolidColor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2139, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return StringUtils.parseColor(this.color_icon, getDefColor());
    }

    /**
     * Works like getSolidColor but reads color_words, so both colors share one type-based default.
     */
    public int getTextColor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2140, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return StringUtils.parseColor(this.color_words, getDefColor());
    }

    /**
     * True exactly for the four type values that getDefColor tells apart. An item never passed to
     * parse keeps type null and returns false.
     */
    public boolean isRecommend() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2141, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return "1".equals(this.type) || "2".equals(this.type) || "3".equals(this.type) || "4".equals(this.type);
    }

    /**
     * Joins key and requestId with "#". For example, key "show" with requestId "r1" gives
     * "show#r1", and a null requestId gives "show#null".
     */
    public String getLog(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 2142, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return key + "#" + this.requestId;
    }

    /**
     * Returns linkUrl unless StringUtils.isEmpty reports it empty while id is not; only in that
     * case does it build a product deep link from id. When both are empty, the empty linkUrl is
     * returned.
     */
    public String getAction() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2143, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return (StringUtils.isEmpty(this.linkUrl) && !StringUtils.isEmpty(this.id)) ? DeepLinkUrls.getProductUrl(this.id) : this.linkUrl;
    }
}
