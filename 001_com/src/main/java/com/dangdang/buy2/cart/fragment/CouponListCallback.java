/*
 * Builds the coupon page's list from the taken-coupon counts. Each coupon in the fragment's
 * coupons list is sorted into a claimable section, a claimed section, or both. Each non-empty
 * section is then added to the adapter behind a subtitle row. The subtitle rows are plain MyCoupon
 * objects whose type holds the heading and whose haveGet marks the section.
 */
package com.dangdang.buy2.cart.fragment;

import android.view.View;

import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponTakenRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CouponListCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartCouponFragment fragment;
    final CouponTakenRequest response;

    CouponListCallback(CartCouponFragment f, CouponTakenRequest r) {
        fragment = f;
        response = r;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8740, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (fragment.destroyed) return;

        if (fragment.adapter != null) {
            // The error layout is hidden first and shown again only when the counts come back null
            // or empty.
            fragment.loadingErrorLayout.setVisibility(View.GONE);
            HashMap<String, Integer> couponNums = response.getCouponCounts();
            if (couponNums != null && !couponNums.isEmpty()) {
                List<MyCoupon> unObtainCoupons = new ArrayList<>();
                List<MyCoupon> isObtainCoupons = new ArrayList<>();
                for (MyCoupon coupon : fragment.coupons) {
                    if (couponNums.containsKey(coupon.activitySerialNum)) {
                        int couponCount = couponNums.get(coupon.activitySerialNum);
                        // Example: with activityUserRecNum 3, a count of 1 marks the coupon
                        // claimed with couponGetNum 1 and also puts a copy in the claimable
                        // section. A count of 3 lists it only as claimed. A count of 0, or a
                        // missing key, lists it only as claimable.
                        if (couponCount > 0) {
                            coupon.couponGetNum = couponCount;
                            if (couponCount < coupon.activityUserRecNum) {
                                // The copy is taken before haveGet is set to true below, so the
                                // copy keeps the earlier haveGet value.
                                unObtainCoupons.add(fragment.copyCoupon(coupon));
                            }
                            coupon.haveGet = true;
                            isObtainCoupons.add(coupon);
                        } else {
                            unObtainCoupons.add(coupon);
                        }
                    } else {
                        unObtainCoupons.add(coupon);
                    }
                }

                // With nothing left to claim, the header view is added instead of a claimable
                // section.
                if (unObtainCoupons.isEmpty()) {
                    fragment.adapter.addHeaderView(fragment.headerView);
                } else {
                    MyCoupon couponSubtitle = new MyCoupon();
                    couponSubtitle.type = "可领优惠券";
                    couponSubtitle.haveGet = false;
                    // The subtitle goes in at index 0 so it heads its section. The claimable
                    // section is added to the adapter before the claimed one.
                    unObtainCoupons.add(0, couponSubtitle);
                    fragment.adapter.addAll(unObtainCoupons);
                }

                if (!isObtainCoupons.isEmpty()) {
                    MyCoupon subTitle = new MyCoupon();
                    subTitle.type = "已领优惠券";
                    subTitle.haveGet = true;
                    isObtainCoupons.add(0, subTitle);
                    fragment.adapter.addAll(isObtainCoupons);
                }
            } else {
                // Null or empty counts leave the adapter without rows and show the error layout
                // instead.
                fragment.loadingErrorLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
