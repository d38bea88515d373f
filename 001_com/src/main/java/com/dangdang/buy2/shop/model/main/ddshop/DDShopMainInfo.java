/*
 * Header data for a literary IP shop, adapting DDShopInfo and DDCollectReward to ShopInfoGetter so
 * the header can show the name, logo, fan count and a reward tip. Getters that read shopInfo
 * return an empty string when it is null. getCustCount and showTips first ask the Robust patch
 * proxy, and return its result instead of running the body when a patch handles the call.
 */
package com.dangdang.buy2.shop.model.main.ddshop;

import android.text.TextUtils;

import com.dangdang.buy2.shop.model.main.ShopInfoGetter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 文ip顶通
 */
public class DDShopMainInfo implements ShopInfoGetter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isCollect;
    /**
     * -1 means no count: showCustCount hides the count while the value stays negative.
     */
    public long custCount = -1;   //粉丝数量
    public DDShopInfo shopInfo;
    public DDCollectReward collectReward;

    @Override
    public String getShopName() {
        return shopInfo != null ? shopInfo.shopName : "";
    }

    @Override
    public boolean isCollect() {
        return isCollect;
    }

    @Override
    public String getShopId() {
        return shopInfo != null ? shopInfo.ddShopId : "";
    }

    @Override
    public boolean showCustCount() {
        return custCount >= 0;
    }

    @Override
    public String getCustCount() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23418,
                new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        String result;
        // Counts above 9999 are shown in units of ten thousand with one decimal. For example,
        // 12345 gives 12345/10000f = 1.2345, formatted as "1.2" plus 万, while 9999 prints as
        // "9999".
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


    @Override
    public boolean showTips() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23419,
                new Class[0], boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // The tip shows only when a reward exists and its applyId is neither null nor empty.
        return collectReward != null && !TextUtils.isEmpty(collectReward.applyId);
    }

}
