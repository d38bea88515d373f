/*
 * Fetches the coupon pop-up layer in one of two modes fixed at construction: listing the pop-up
 * coupons or binding them. The two modes differ only in the "a" parameter. hanler() turns the
 * coupon array, background image and colour, and an optional button into a CouponPopBinding, which
 * getBinding() returns. Before a response with a list that isNullJSONArray accepts, the binding is
 * null.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CouponPopBinding;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券弹层接口，分为浮层列表和绑定两种请求
 */
public final class CouponPopRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CouponPopBinding binding;
    /**
     * True sends "bind-pop-coupon" and false sends "pop-coupon-list"; the value cannot change
     * after construction.
     */
    private boolean bindMode;

    public CouponPopRequest(Context mContext, boolean bindMode) {
        super(mContext);
        this.bindMode = bindMode;
    }

    @Override
    public final void request(Map<String, String> paramMap) {
        if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 32173, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base request runs first, and the "c" and "a" keys are put into paramMap after it
        // returns.
        super.request(paramMap);
        paramMap.put("c", "coupon");
        paramMap.put("a", bindMode ? "bind-pop-coupon" : "pop-coupon-list");
    }

    @Override
    public final void hanler(JSONObject data) {
        // A supported patch handles the response instead of the body below.
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32174, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        JSONArray ja = data.optJSONArray("list");
        // A new binding is built only when "list" passes isNullJSONArray. Otherwise background and
        // button data are ignored, and getBinding() keeps whatever an earlier response produced.
        if (!isNullJSONArray(ja)) {
            binding = new CouponPopBinding();
            binding.couponList = parseCouponList(ja);
            binding.bgUrl = data.optString("back_img");
            binding.bgColor = data.optString("back_colour");
            // The button object is optional. Without it, btnText, linkUrl and type are left unset
            // on the new binding.
            JSONObject buttonInfo = data.optJSONObject("button");
            if (!isNullJSONObject(buttonInfo)) {
                binding.btnText = buttonInfo.optString("text");
                binding.linkUrl = buttonInfo.optString("link");
                binding.type = buttonInfo.optString("type");
            }
        }
    }

    /**
     * Server keys are renamed on the way in: value_text becomes couponMinUseValue, memo becomes
     * remark, coupon_apply_money_type becomes type, and coupon_status becomes flag. Entries that
     * isNullJSONObject rejects are skipped, so the list can be shorter than the array. Missing
     * keys become "" through optString.
     */
    private List<MyCoupon> parseCouponList(JSONArray ja) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ja}, this, changeQuickRedirect, false, 32175, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<MyCoupon>) result.result;
        }
        List<MyCoupon> list = new ArrayList<MyCoupon>();
        int length = ja.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = ja.optJSONObject(i);
            if (!isNullJSONObject(item)) {
                MyCoupon coupon = new MyCoupon();
                coupon.face_value = item.optString("face_value");
                coupon.couponMinUseValue = item.optString("value_text");
                coupon.remark = item.optString("memo");
                coupon.valid_date = item.optString("valid_date");
                coupon.type = item.optString("coupon_apply_money_type");
                coupon.flag = item.optString("coupon_status");
                list.add(coupon);
            }
        }
        return list;
    }

    public final CouponPopBinding getBinding() {
        return binding;
    }
}
