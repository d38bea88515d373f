/*
 * Loads the content shown when the cart is empty. request tags the call with its action, and the
 * gateway path is fixed. hanler walks the response's result object to fill three lists: coupons,
 * navigation entries, and banners, the last through parseBanners. Each list is created only when
 * its array is present, so a getter returns null before hanler runs or when that array is absent;
 * null entries inside an array are skipped rather than ending the parse.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.dangdang.buy2.cart.model.CartGiftInfo;
import com.dangdang.buy2.cart.model.CartTitleItem;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 空购物车展示数据：优惠券、导航入口、banner
 */
public final class EmptyCartRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private List<MyCoupon> coupons;
    private List<CartGiftInfo> navbars;//购物车自定义模块列表
    private List<CartTitleItem> banners;//空购物车banners广告

    public EmptyCartRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 7684, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        // Base parameters go in first; putting action afterwards replaces any action key already
        // in the map.
        super.request(param);
        param.put("action", "get_empty_cart_show");
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 7685, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(json);
        // A null response or a missing result object returns before any list is touched, leaving
        // earlier values in place.
        if (isNullJson(json)) {
            return;
        }
        JSONObject jsonObject = json.optJSONObject("result");
        if (isNullJson(jsonObject)) {
            return;
        }
        JSONArray couponArr = jsonObject.optJSONArray("coupons");
        if (!isNullJson(couponArr)) {
            // A fresh list replaces any from a previous response; an empty array yields an empty
            // list, not null.
            coupons = new ArrayList<>();
            int length = couponArr.length();
            for (int i = 0; i < length; i++) {
                JSONObject couponObj = couponArr.optJSONObject(i);
                if (isNullJson(couponObj)) continue;
                // Server keys map onto MyCoupon fields by role rather than by name, e.g.
                // couponUseTips lands in couponMinUseValue and couponDescription in source.
                MyCoupon coupon = new MyCoupon();
                coupon.activitySerialNum = couponObj.optString("activityId");
                coupon.face_value = couponObj.optString("couponMoney");
                coupon.couponMinUseValue = couponObj.optString("couponUseTips");
                coupon.source = couponObj.optString("couponDescription");
                coupon.valid_date = couponObj.optString("couponValidityTips");
                coupon.activityUserRecNum = couponObj.optInt("couponAgainGetNum");
                coupon.activityUserRecNum = couponObj.optInt("couponAlreadyGetNum");
                coupons.add(coupon);
            }
        }
        JSONArray navbarArr = jsonObject.optJSONArray("navbars");
        if (!isNullJson(navbarArr)) {
            navbars = new ArrayList<>();
            int length = navbarArr.length();
            for (int i = 0; i < length; i++) {
                JSONObject navbarObj = navbarArr.optJSONObject(i);
                if (isNullJson(navbarObj)) continue;
                CartGiftInfo giftInfo = new CartGiftInfo();
                giftInfo.name = navbarObj.optString("icon");
                giftInfo.url = navbarObj.optString("patch");
                giftInfo.image = navbarObj.optString("name");
                navbars.add(giftInfo);
            }
        }

        JSONArray bannerArr = jsonObject.optJSONArray("banners");
        // bannerArr may be null here; parseBanners does its own check.
        parseBanners(bannerArr);
    }

    private void parseBanners(JSONArray bannerArray) {
        if (PatchProxy.proxy(new Object[]{bannerArray}, this, patchRedirect, false, 7686, new Class[]{JSONArray.class}, Void.TYPE).isSupported) return;
        // A missing array leaves banners unchanged, which is null for a new request.
        if (isNullJson(bannerArray)) return;
        banners = new ArrayList<>();
        int length = bannerArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject object = bannerArray.optJSONObject(i);
            if (isNullJson(object)) continue;
            CartTitleItem item = new CartTitleItem();
            // CartTitleItem carries banner data: title holds the image URL and subtitle the link
            // target, so readers of getBanners must use them that way.
            item.title = object.optString("bannerImgUrl");
            item.subtitle = object.optString("bannerWebLinkUrl");
            banners.add(item);
        }
    }

    public List<MyCoupon> getCoupons() {
        return coupons;
    }

    public List<CartGiftInfo> getNavbars() {
        return navbars;
    }

    public List<CartTitleItem> getBanners() {
        return banners;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // params is ignored; every call gets the same path.
        return "/shoppingcart/mobile/get_empty_cart_show?";
    }

}
