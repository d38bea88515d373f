/*
 * Fills a special floor from one JSON object by reading its trace, title and more link, then
 * turning each non-empty entry of its products array into a SpecialProduct appended to products.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.utils.ResponseParser;
import com.dangdang.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A special floor of the search list: a title, a "more" link and the products it shows (the
 * holders bind the first three).
 */
public class LegendSpecialData extends BaseModel implements ResponseParser {
    public String moreUrl;
    public List<SpecialProduct> products = new ArrayList<>();

    /** One product of the floor. */
    public static class SpecialProduct {
        public String name;
        public String imageUrl;
        public String price;
        public String linkUrl;
        public String trackParam;
        public String sourceContent;
    }

    @Override
    public void parser(Object o) {
        // The cast assumes the caller hands in a JSONObject; any other type throws
        // ClassCastException here.
        JSONObject object = (JSONObject) o;
        if (StringUtils.isEmpty(object)) {
            return;
        }
        trace = object.optString("trace");
        title = object.optString("title");
        moreUrl = object.optString("moreUrl");
        JSONArray array = object.optJSONArray("products");
        // With no products array the floor keeps its title and link but has an empty product list.
        if (StringUtils.isEmpty(array)) {
            return;
        }
        // products is not cleared first, so a second parse appends its products after those
        // already held.
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (!StringUtils.isEmpty(item)) {
                SpecialProduct product = new SpecialProduct();
                // optString returns an empty string rather than null for a missing key, so no
                // product field is left null.
                product.name = item.optString("name");
                product.imageUrl = item.optString("imageUrl");
                product.price = item.optString("price");
                product.linkUrl = item.optString("linkUrl");
                product.trackParam = item.optString("trackParam");
                product.sourceContent = item.optString("sourceContent");
                products.add(product);
            }
        }
    }
}
