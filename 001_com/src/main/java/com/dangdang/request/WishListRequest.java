/*
 * Fetches one page of the user's wish list, ten per page, and maps each entry of "list" into a
 * Wish appended to wishList. hanler also records the page count from "pageinfo". getTotalNumber
 * reads the total through the superclass helper under "pageinfo" and "total".
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.helper.AppConfig;
import com.dangdang.model.BaseProductInfo.Wish;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request for getting wish list
 */
public final class WishListRequest extends ApiRequest {

    private int page;
    private List<Wish> wishList;
    /**
     * 0 until a reply carries pageinfo; -1 when pageinfo is present but page_count is absent or
     * not numeric.
     */
    private int pageCount;

    public WishListRequest(Context c, int page) {
        super(c);
        this.page = page;
        this.wishList = new ArrayList<Wish>();
    }

    public final List<Wish> getWishList() {
        return wishList;
    }

    public final int getTotalNumber() {
        return super.getTotalNum("pageinfo", "total");
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "list_wishlist");
        params.put("pagesize", "10");
        params.put("page", "" + page);
        params.put("img_size", "h");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject obj) {
        super.hanler(obj);

        JSONObject paginfo = obj.optJSONObject("pageinfo");
        if (!isNullJSONObject(paginfo)) {
            pageCount = paginfo.optInt("page_count", -1);
        }

        JSONArray array = obj.optJSONArray("list");
        // A missing array counts as empty, because NULL.equals matches null.
        if (JSONObject.NULL.equals(array) || array.length() == 0) {
        } else {
            int count = array.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = array.optJSONObject(i);
                Wish wish = new Wish();
                wish.id = json.optString("product_id");
                wish.name = json.optString("product_name");
                wish.setPrice(json.optString("sale_price"));
                wish.msgId = json.optString("msgId");
                // -1 marks a missing stock count, so it is not confused with a real 0.
                wish.stock_quantity = json.optInt("stock_quantity", -1);

                wish.image_url = json.optString("img_url");
                AppConfig.isAvailable();
                // Only the exact string "1" makes is_ebook true; an absent key reads as "0", so it
                // gives false.
                wish.is_ebook = json.optString("is_ebook", "0").equals("1");
                wish.ebook_price = json.optString("ebook_price");
                // An absent ebook_type defaults to "1", and an absent product_url defaults to "".
                wish.ebook_type = json.optString("ebook_type", "1");
                wish.product_url = json.optString("product_url", "");

                wishList.add(wish);
            }
        }
    }

    public final int getPageCount() {
        return pageCount;
    }

}
