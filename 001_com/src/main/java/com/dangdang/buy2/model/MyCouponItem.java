/*
 * Wraps one MyCoupon with list-display state: the coupon's category tabs, whether its hidden-item
 * hint was shown, whether its use button was clicked, and a title colour. Several methods first
 * ask PatchProxy whether a replacement body is registered on changeQuickRedirect and return that
 * result if so. isAvailableCoupon decides from the coupon's flag text, and getmCategoryTitleColor
 * falls back to a fixed grey when no colour was set.
 */
package com.dangdang.buy2.model;

import android.graphics.Color;

import com.dangdang.model.CouponTab;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的代金券(Item)
 */
public class MyCouponItem {
    /**
     * Dispatch target consulted by the PatchProxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ArrayList<CouponTab> mCouponCategory;
    private MyCoupon mCoupon;
    private boolean mHasShownHide;      // 在列表中，如果是不可用的代金券，第一次以特殊方式显示此Item，以提示用户点击查看
    private boolean mUseBtnHasClicked;  // 在我的代金券列表中点击了“立即使用”按钮
    private int mCategoryTitleColor = 0;

    /**
     * Starts with an empty category list and both flags false; the colour stays 0, which the
     * getter treats as unset.
     */
    public MyCouponItem(MyCoupon coupon) {
        mCoupon = coupon;
        mHasShownHide = false;
        mCouponCategory = new ArrayList<>();
        mUseBtnHasClicked = false;
    }

    public MyCoupon getCoupon() {
        return mCoupon;
    }

    public void setCoupon(MyCoupon coupon) {
        mCoupon = coupon;
    }

    public boolean getHasShownHide() {
        return mHasShownHide;
    }

    public void setHasShownHide(boolean hasShownHide) {
        this.mHasShownHide = hasShownHide;
    }

    /**
     * Returns the internal list itself, so callers that change it change this item.
     */
    public ArrayList<CouponTab> getCouponCategory() {
        return mCouponCategory;
    }

    public void setCouponCategory(List<CouponTab> couponTabList) {
        if (PatchProxy.proxy(new Object[]{couponTabList}, this, changeQuickRedirect, false, 17115, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the contents of the owned list rather than the reference, so a list returned
        // earlier by getCouponCategory sees the change; a null argument makes addAll throw after
        // the list was already cleared.
        mCouponCategory.clear();
        mCouponCategory.addAll(couponTabList);
    }

    public boolean isUseBtnHasClicked() {
        return mUseBtnHasClicked;
    }

    public void setUseBtnHasClicked(boolean clicked) {
        this.mUseBtnHasClicked = clicked;
    }

    /**
     * 代金券是否是可用的券
     */
    public boolean isAvailableCoupon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17116, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the flag texts 可用 and 即将到期 count as available; any other value, including a null
        // flag, returns false.
        String couponStatus = mCoupon.flag;
        if ("可用".equals(couponStatus) || "即将到期".equals(couponStatus)) {
            return true;
        }
        return false;
    }

    public int getmCategoryTitleColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17117, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A colour of 0 means unset and yields the grey #969696; since 0 is also fully transparent
        // black, setting 0 reads back as grey.
        return mCategoryTitleColor == 0 ? Color.parseColor("#969696") : mCategoryTitleColor;
    }

    public void setmCategoryTitleColor(int mCategoryTitleColor) {
        this.mCategoryTitleColor = mCategoryTitleColor;
    }
}
