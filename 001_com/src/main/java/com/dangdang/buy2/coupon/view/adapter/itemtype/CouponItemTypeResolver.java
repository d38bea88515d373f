/*
 * Maps each coupon-center list item to a view type and each view type to a row layout for a
 * multi-type SuperAdapter list. The item's type string is matched against "1" to "4", and a match
 * returns the same number; anything else returns 0. getLayoutId then maps 4 to the banner layout,
 * 1 to a single-coupon layout, and both 2 and 3 to the same box layout.
 */
package com.dangdang.buy2.coupon.view.adapter.itemtype;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.CouponCenterItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class CouponItemTypeResolver implements IMulItemViewType {
    public static ChangeQuickRedirect patchRedirect;

    @Override // org.byteam.superadapter.IMulItemViewType
    public final int getViewTypeCount() {
        return 3;
    }

    @Override // org.byteam.superadapter.IMulItemViewType
    public final int getItemViewType(int i, Object obj) {
        CouponCenterItem couponCenterItem = (CouponCenterItem) obj;
        // The patch-proxy result, when supported, replaces the whole mapping below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), couponCenterItem}, this, patchRedirect, false, 12088, new Class[]{Integer.TYPE, CouponCenterItem.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The item and its type must be non-null, since equals is called on type directly.
        if (couponCenterItem.type.equals("4")) {
            return 4;
        }
        if (couponCenterItem.type.equals("1")) {
            return 1;
        }
        if (couponCenterItem.type.equals("2")) {
            return 2;
        }
        if (couponCenterItem.type.equals("3")) {
            return 3;
        }
        // Unmatched strings such as "5" or "" fall through to 0.
        return 0;
    }

    @Override // org.byteam.superadapter.IMulItemViewType
    public final int getLayoutId(int i) {
        if (i == 4) {
            return R.layout.coupon_banner_iitem_layout;
        }
        if (i == 1) {
            return R.layout.fragment_new_coupon_center_one_layout_;
        }
        if (i == 2) {
            return R.layout.fragment_new_coupon_center_box_layout_;
        }
        if (i == 3) {
            // Types 2 and 3 share the box layout, so rows of those types are inflated from the
            // same file.
            return R.layout.fragment_new_coupon_center_box_layout_;
        }
        // Type 0, and any value not listed, gets 0 instead of a layout id.
        return 0;
    }
}
