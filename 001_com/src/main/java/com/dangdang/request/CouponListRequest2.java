/*
 * Requests one page of the customer's coupons with the get_cust_coupon_v3 action and turns each
 * coupon_list item into a MyCoupon wrapped in a GiftCouponItem. The page is fixed at construction,
 * and the type is whatever setType last stored when request runs. hanler records total_page and
 * appends coupons to couponList only after checkResponse passes. The list is never cleared, so it
 * keeps everything parsed by this request object.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.giftcoupon.GiftCouponItem;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券列表
 */
public final class CouponListRequest2 extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String page;
    private String type;

    /**
     * Taken from data.total_page; it stays 0 when checkResponse fails, when data is missing, or
     * when the key is absent.
     */
    public int totalPage;
    private List<GiftCouponItem> couponList = new ArrayList<>();

    public CouponListRequest2(Context ctx, String page) {
        super(ctx);
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void request(Map<String, String> parameter) {
        if (PatchProxy.proxy(new Object[]{parameter}, this, changeQuickRedirect, false, 32317, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        parameter.put("action", "get_cust_coupon_v3");
        // isSupportDiscountCoupon is always sent as 1.
        parameter.put("isSupportDiscountCoupon", "1");
        parameter.put("page", page);
        parameter.put("type", type);
        super.request(parameter);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32318, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Nothing is parsed unless the base class's checkResponse passes for the response just
        // handled by super.hanler.
        if (!checkResponse()) {
            return;
        }

        JSONObject dataJson = json.optJSONObject("data");
        if (dataJson == null) {
            return;
        }
        totalPage = dataJson.optInt("total_page");

        JSONArray dataArray = dataJson.optJSONArray("coupon_list");
        if (dataArray == null || dataArray.length() <= 0) {
            return;
        }
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject couponItem = dataArray.optJSONObject(i);
            // Items that are not JSON objects are skipped, so the list can be shorter than
            // coupon_list.
            if (couponItem != null) {
                MyCoupon coupon = new MyCoupon();
                // optString gives an empty string for every missing key, so no field here is left
                // null.
                coupon.apply_id = couponItem.optString("apply_id");
                coupon.face_value = couponItem.optString("face_value");
                coupon.medium_scope_id = couponItem.optString("medium_scope_id");
                coupon.money = couponItem.optString("money");
                coupon.name = couponItem.optString("name");
                coupon.remark = couponItem.optString("remark");
                coupon.remark_href = couponItem.optString("remark_href");
                // use_channel and use_platform are both filled from the use_platform key.
                coupon.use_channel = couponItem.optString("use_platform");
                coupon.shop_id = couponItem.optString("shop_id");
                coupon.shop_name = couponItem.optString("shop_name");
                coupon.simple_name = couponItem.optString("simple_name");
                coupon.source = couponItem.optString("source");
                coupon.start_date = couponItem.optString("start_date");
                // type and couponApplyMoneyType both read couponApplyMoneyType, and start_date
                // feeds both start_date and activityStartDate.
                coupon.type = couponItem.optString("couponApplyMoneyType");
                coupon.valid_date = couponItem.optString("valid_date");
                coupon.linkUrl = couponItem.optString("link_url");
                coupon.btnText = couponItem.optString("btn_text");
                coupon.top10 = couponItem.optString("top10");
                coupon.mark_pic_url = couponItem.optString("mark_pic_url");
                coupon.use_platform = couponItem.optString("use_platform");
                // couponMinUseValue reads minprice while minPrice further down reads minPrice;
                // JSON keys are case-sensitive, so these are two different keys.
                coupon.couponMinUseValue = couponItem.optString("minprice");
                coupon.activityStartDate = couponItem.optString("start_date");
                coupon.activityEndDate = couponItem.optString("end_date");
                coupon.send_source = couponItem.optString("send_source");
                coupon.sendType = couponItem.optString("sendType");
                coupon.couponSource = couponItem.optString("coupon_source");
                coupon.product_url = couponItem.optString("product_url");
                coupon.flag = couponItem.optString("flag");
                coupon.memo = couponItem.optString("memo");
                coupon.minPrice = couponItem.optString("minPrice");
                coupon.couponApplyMoneyType = couponItem.optString("couponApplyMoneyType");
                coupon.usePlatformName = couponItem.optString("usePlatformName");
                coupon.discountLimit = couponItem.optString("discountLimit");

                // Each coupon starts collapsed.
                coupon.isUnfold = false;
                GiftCouponItem giftCouponItem = new GiftCouponItem(coupon);
                couponList.add(giftCouponItem);
            }
        }
    }

    public List<GiftCouponItem> getCouponList() {
        return couponList;
    }
}
