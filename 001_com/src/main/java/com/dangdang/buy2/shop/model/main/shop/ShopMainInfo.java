/*
 * Header data for a regular shop, implementing ShopInfoGetter over ShopInfo and CollectReward,
 * plus tabs, a background image and a trace id. Unlike DDShopMainInfo, the shop name comes from
 * this class's own field rather than from shopInfo. The id and logo fall back to an empty string
 * if shopInfo is null. showTips and getCustCount first consult the Robust patch proxy.
 */
package com.dangdang.buy2.shop.model.main.shop;

import android.text.TextUtils;

import com.dangdang.buy2.shop.model.main.ShopInfoGetter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 普通商品顶通信息
 */
public class ShopMainInfo implements ShopInfoGetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isCollect;
    public long custCount = -1;   //粉丝数量
    public String backgroundImageUrl;
    public String shopName;
    public String traceId;
    public ArrayList<ShopTab> shopTabs = new ArrayList<ShopTab>();
    public ShopInfo shopInfo;
    public CollectReward collectReward;

    @Override
    public String getShopName() {
        // Can return null, since shopName has no default, unlike the getters here that read
        // shopInfo.
        return shopName;
    }

    @Override
    public boolean isCollect() {
        return isCollect;
    }

    @Override
    public String getShopId() {
        return shopInfo != null ? shopInfo.shopId : "";
    }

    @Override
    public boolean showTips() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23422,
                new Class[0], boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // A tip is shown only when a coupon reward exists and has a non-empty couponApplyId.
        return collectReward != null && !TextUtils.isEmpty(collectReward.couponApplyId);
    }

    @Override
    public boolean showCustCount() {
        return custCount >= 0;
    }

    @Override
    public String getCustCount() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23423,
                new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        String result;
        // Same rule as DDShopMainInfo: 25000 becomes "2.5万" and values up to 9999 print as they
        // are, so -1 prints as "-1" unless showCustCount is checked first.
        if (custCount > 9999) {
            result = String.format("%.1f", custCount / 10000f) + "万";
        } else {
            result = String.valueOf(custCount);
        }
        return result;
    }

    @Override
    public String getShopLogo() {
        return shopInfo != null ? shopInfo.shopLogo : "";
    }

    /**
     * One shop tab: a label, a link type and value, and a sort key held as a string.
     */
    public static class ShopTab {
        public String name;
        public String type;
        public String value;
        public String sort;
    }
}
