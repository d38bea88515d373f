/*
 * Builds the request for one page of the ingot coupon list and turns its JSON answer into a
 * RecommendLiquanParentInfo. A caller sets the category and page with setParams before request
 * puts them, with the action name, into the params map and passes that map on to ApiRequest. The
 * answer reaches hanler, which builds a fresh info of categories and coupons and only then swaps
 * it into parentInfo. parseCoupon is static so other requests in the package can read coupons of
 * the same shape.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.RecommendLiQuanInfo;
import com.dangdang.model.RecommendLiquanParentInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * 推荐券: one page of the coupons that ingots buy, in one category (0: all), with the categories
 * and the count of pages.
 */
public final class YbCouponRequest extends ApiRequest {
    /**
     * These defaults mean a request sent without setParams asks for page 1 of all categories.
     */
    private String categoryId = "0";
    private String page = "1";
    /**
     * Starts as an empty object, so getParentInfo returns a non-null value even before any answer.
     */
    private RecommendLiquanParentInfo parentInfo = new RecommendLiquanParentInfo();

    public YbCouponRequest(Context context) {
        super(context);
    }

    /** The category (0: all) and the page (from 1) to ask for. */
    public final void setParams(String categoryId, String page) {
        this.categoryId = categoryId;
        this.page = page;
    }

    /** The page last parsed; empty until an answer has come. */
    public final RecommendLiquanParentInfo getParentInfo() {
        return parentInfo;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_yb_coupon_list");
        params.put("category_id", categoryId);
        params.put("page", page);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        // The base class sees the answer first; a null answer then leaves the previous parentInfo
        // untouched.
        super.hanler(json);
        if (json == null) {
            return;
        }
        RecommendLiquanParentInfo info = new RecommendLiquanParentInfo();
        // optInt yields 0 for a missing or non-numeric key, so an answer without page_count reads
        // as zero pages.
        info.category_id = json.optInt("category_id");
        info.category_count = json.optInt("category_count");
        info.page_count = json.optInt("page_count");
        JSONArray categories = json.optJSONArray("category_list");
        // A missing category_list gives no categories rather than an error, because the null check
        // is part of the loop condition.
        for (int i = 0; categories != null && i < categories.length(); i++) {
            JSONObject obj = categories.optJSONObject(i);
            RecommendLiquanParentInfo.LiQuanCategoryInfo category = new RecommendLiquanParentInfo.LiQuanCategoryInfo();
            // A category without an id gets -1, which no real dictionary id is assumed to share.
            category.coupon_cate_dict_id = obj.optInt("coupon_cate_dict_id", -1);
            category.cate_name = obj.optString("cate_name");
            info.listOfLiQuanCategoryInfo.add(category);
        }
        // All coupons of the page go into one RecommendLiQuanInfo, which becomes the single entry
        // of listOfRecommendLiQuanInfo.
        RecommendLiQuanInfo coupons = new RecommendLiQuanInfo();
        JSONArray list = json.optJSONArray("coupon_list");
        for (int i = 0; list != null && i < list.length(); i++) {
            coupons.listLiQuanInfo.add(parseCoupon(list.optJSONObject(i)));
        }
        info.listOfRecommendLiQuanInfo.add(coupons);
        // Assigned last, so getParentInfo returns either the old page or the fully parsed new one.
        parentInfo = info;
    }

    /** One coupon of an answer (the coupon lists of the welfare screens share this shape). */
    static RecommendLiQuanInfo.LiQuanInfo parseCoupon(JSONObject obj) {
        RecommendLiQuanInfo.LiQuanInfo coupon = new RecommendLiQuanInfo.LiQuanInfo();
        // optString gives an empty string for any missing key.
        coupon.coupon_apply_id = obj.optString("coupon_apply_id");
        coupon.coupon_shop_name = obj.optString("coupon_shop_name");
        coupon.coupon_type = obj.optString("coupon_type");
        coupon.coupon_info = obj.optString("coupon_info");
        coupon.setCoupon_amount(obj.optString("coupon_amount"));
        coupon.coupon_yb_cost = obj.optString("coupon_yb_cost");
        coupon.coupon_start_time = obj.optString("coupon_start_time");
        coupon.coupon_end_time = obj.optString("coupon_end_time");
        coupon.coupon_msg = obj.optString("coupon_msg");
        return coupon;
    }
}
