package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.RecommendLiQuanInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The coupons that ingots buy and that a product (by its id) can be bought with.
 */
public final class CouponByProductOperate extends ApiRequest {
    private String productId = "";
    private List<RecommendLiQuanInfo.LiQuanInfo> coupons = new ArrayList<>();

    public CouponByProductOperate(Context context) {
        super(context);
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    /** The coupons last parsed; empty until an answer has come. */
    public final List<RecommendLiQuanInfo.LiQuanInfo> getCoupons() {
        return coupons;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_coupon_by_product");
        params.put("product_id", productId == null ? "" : productId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        coupons = CouponDetailRequest.parseCoupons(json);
    }
}
