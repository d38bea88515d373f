/*
 * Orders coupons by end date, earliest first, and coupons with equal dates by amount, largest
 * first. It parses end_date with the shared dateFormat of the owning CouponListRequest, so it must
 * be built with that request.
 */
package com.dangdang.request;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

/**
 * 按照有效期和金额排序优惠券
 */
public final class CouponEndDateComparator implements Comparator<MyCoupon> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponListRequest owner;

    CouponEndDateComparator(CouponListRequest couponlistrequest) {
        owner = couponlistrequest;
    }

    @Override
    public final int compare(MyCoupon lhs, MyCoupon rhs) {
        return compareCoupons(lhs, rhs);
    }

    private int compareCoupons(MyCoupon lhs, MyCoupon rhs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, 37148, new Class[]{MyCoupon.class, MyCoupon.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        try {
            // An unparseable end date throws ParseException, which is caught, and the pair then
            // compares as equal.
            Date lhsDate = owner.dateFormat.parse(lhs.end_date);
            Date rhsDate = owner.dateFormat.parse(rhs.end_date);
            if (lhsDate.before(rhsDate)) {
                return -1;
            }
            if (lhsDate.after(rhsDate)) {
                return 1;
            }
            try {
                // Example: equal end dates with money "20" and "10" return -1, which puts the 20
                // coupon first. Non-numeric money is caught and also yields 0.
                float lhsMoney = Float.valueOf(lhs.money).floatValue();
                float rhsMoney = Float.valueOf(rhs.money).floatValue();
                if (lhsMoney > rhsMoney) {
                    return -1;
                }
                if (lhsMoney < rhsMoney) {
                    return 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return 0;
    }
}
