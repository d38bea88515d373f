/*
 * Refreshes the promo dialog once the coupon request answers with per-coupon received counts. The
 * counts are written into the product's coupons, and the coupon sections are built on the first
 * answer. The coupon named by the fragment's messageText then gets its isOnEnter flag, and the
 * fragment's items list is pushed to the adapter.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.MagicVoucherPromoModel;
import com.dangdang.business.product.request.CouponRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 促销网络回调
 */
public final class VoucherPromoCouponCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicVoucherPromoDialogFragment fragment;

    final CouponRequest couponCounts;

    VoucherPromoCouponCallback(MagicVoucherPromoDialogFragment fragment, CouponRequest couponCounts) {
        this.fragment = fragment;
        this.couponCounts = couponCounts;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without data, an adapter or any counts, the call stops early and leaves both the current
        // list and animationPending untouched, so a later answer that has counts still builds the
        // sections.
        if (fragment.isDataUnavailable() || fragment.adapter == null) {
            return;
        }
        HashMap<String, Integer> couponCountMap = couponCounts.getAwardNums();
        if (couponCountMap == null || couponCountMap.isEmpty()) {
            return;
        }
        AppLogger.logEvent(fragment.getContext(), 1010, 6829, "", "", 0, "");
        // Counts go to the coupons before the coupon rows, the isOnEnter marking and the adapter
        // update that follow.
        fragment.updateCouponsStatus(couponCountMap);

        // The coupon sections are appended on the first answer only; later answers update the
        // same coupons in place.
        if (fragment.animationPending) {
            fragment.makeCoupons();
            fragment.animationPending = false;
        }

        // Only the coupon whose serial number equals messageText changes: its isOnEnter takes the
        // value of messageFlag, and all other coupons keep theirs.
        if (!ListUtils.isEmpty(fragment.product.mCoupons)) {
            for (MyCoupon coupon : fragment.product.mCoupons) {
                if (TextUtils.equals(fragment.messageText, coupon.activitySerialNum)) {
                    if (!fragment.messageFlag) {
                        coupon.isOnEnter = false;
                    } else {
                        coupon.isOnEnter = true;
                    }
                    com.dangdang.business.coupon.CouponDialog.debugFlag = false;
                }
            }
        }
        // The first item is marked isFirst; a null first entry is skipped rather than marked.
        if (!ListUtils.isEmpty(fragment.items) && fragment.items.get(0) != null) {
            fragment.items.get(0).isFirst = true;
        }
        // A filled adapter has its rows replaced; an empty one receives the items list.
        if (!fragment.adapter.isEmpty()) {
            fragment.adapter.replaceAll(fragment.items);
        } else {
            fragment.adapter.addAll(fragment.items);
        }
    }
}
