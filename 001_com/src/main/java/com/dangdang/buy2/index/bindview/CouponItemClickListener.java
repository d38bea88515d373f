/*
 * Opens the page behind one main coupon card of the section bound by CouponSectionHolder, tagging
 * the dispatch with the section type; the holder creates one listener per card and the section
 * data is read only at click time.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponSectionHolder holder;
    final MyCoupon coupon;

    CouponItemClickListener(CouponSectionHolder holder, MyCoupon coupon) {
        this.holder = holder;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16203, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Before the holder's first bind there is no section type to tag the dispatch with, so the
        // tap does nothing.
        if (holder.couponData != null) {
            if (!StringUtils.isEmpty(coupon.couponAppUrl)) {
                UrlDispatcher.getInstance().resolveAction(v.getContext(), coupon.couponAppUrl).setRefer(holder.couponData.type).setSource(holder.couponData.type).start();
            } else {
                // A coupon with no app URL falls back to the fixed index action, and only the
                // source is set.
                UrlDispatcher.getInstance().resolveAction(v.getContext(), "index://").setSource(holder.couponData.type).start();
            }
        }
    }
}
