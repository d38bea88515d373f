/*
 * Requests one page of the products a coupon can be used on and parses it into a fresh
 * CouponProductsResult. The result holds the page count, the coupon read through
 * YbCouponRequest.parseCoupon, and a BaseProductInfo for each product_list entry. Call
 * setPageRequest before request; otherwise page 1 and an empty apply id are sent. The new result
 * replaces the stored one only after parsing ends, and a null answer keeps the earlier page.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * 礼券商品: one page of the products a coupon (by its apply id) can be used on, with the coupon.
 */
public final class CouponProductsOperate extends ApiRequest {
    private int page = 1;
    private String applyId = "";
    private CouponProductsResult couponProducts = new CouponProductsResult();

    public CouponProductsOperate(Context context) {
        super(context);
    }

    /** The page (from 1) and the coupon's apply id to ask for. */
    public final void setPageRequest(int page, String applyId) {
        this.page = page;
        this.applyId = applyId;
    }

    /** The page last parsed; empty until an answer has come. */
    public final CouponProductsResult getCouponProducts() {
        return couponProducts;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_coupon_products");
        params.put("apply_id", applyId == null ? "" : applyId);
        // The int page is sent as its decimal string; for example, 3 is sent as "3".
        params.put("page", String.valueOf(page));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        if (json == null) {
            return;
        }
        CouponProductsResult result = new CouponProductsResult();
        // page_count reads as 0 when the answer has none.
        result.pageCount = json.optInt("page_count");
        JSONObject coupon = json.optJSONObject("coupon_info");
        // Without coupon_info, the result keeps the empty LiQuanInfo it was created with.
        if (coupon != null) {
            result.couponInfo = YbCouponRequest.parseCoupon(coupon);
        }
        // A missing product_list gives a result with no products.
        JSONArray list = json.optJSONArray("product_list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject obj = list.optJSONObject(i);
            BaseProductInfo product = new BaseProductInfo();
            product.id = obj.optString("product_id");
            product.name = obj.optString("product_name");
            product.price = obj.optString("price");
            product.original_price = obj.optString("original_price");
            product.image_url = obj.optString("image_url");
            product.shop_name = obj.optString("shop_name");
            result.products.add(product);
        }
        couponProducts = result;
    }
}
