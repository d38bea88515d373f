/*
 * Asks get_coupon_detail for the coupons that ingots buy under one apply id. It parses the
 * coupon_list array into LiQuanInfo objects, one entry at a time, through
 * YbCouponRequest.parseCoupon. The static parseCoupons is also called by CouponByProductOperate,
 * so both requests read coupons the same way.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.RecommendLiQuanInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 礼券兑换: the coupons that ingots buy for an apply id (the coupon and the others of its shop).
 */
public final class CouponDetailRequest extends ApiRequest {
    private String applyId = "";
    private List<RecommendLiQuanInfo.LiQuanInfo> couponInfos = new ArrayList<>();

    public CouponDetailRequest(Context context) {
        super(context);
    }

    public final void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    /** The coupons last parsed; empty until an answer has come. */
    public final List<RecommendLiQuanInfo.LiQuanInfo> getCouponInfos() {
        return couponInfos;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_coupon_detail");
        // A null apply id is sent as the empty string.
        params.put("apply_id", applyId == null ? "" : applyId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        // Each answer replaces the list. A null answer, or one without coupon_list, gives an empty
        // list rather than null.
        couponInfos = parseCoupons(json);
    }

    static List<RecommendLiQuanInfo.LiQuanInfo> parseCoupons(JSONObject json) {
        List<RecommendLiQuanInfo.LiQuanInfo> coupons = new ArrayList<>();
        JSONArray list = json == null ? null : json.optJSONArray("coupon_list");
        for (int i = 0; list != null && i < list.length(); i++) {
            coupons.add(YbCouponRequest.parseCoupon(list.optJSONObject(i)));
        }
        return coupons;
    }
}
