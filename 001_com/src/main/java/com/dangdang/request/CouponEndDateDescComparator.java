/*
 * Orders MyCoupon objects by end date, latest first, and breaks date ties by money, largest first.
 * Dates come from the owning CouponListRequest's dateFormat. The date signs are the reverse of
 * CouponEndDateAscComparator, but the money tie-break runs in the same direction.
 */
package com.dangdang.request;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

public final class CouponEndDateDescComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponListRequest owner;

    CouponEndDateDescComparator(CouponListRequest couponlistrequest) {
        super();
        owner = couponlistrequest;
    }

    private int compareCoupons(MyCoupon coupon, MyCoupon coupon1) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coupon, coupon1}, this, changeQuickRedirect, false, 32308,
                new Class[]{MyCoupon.class, MyCoupon.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Date date;
        Date date1;
        try {
            date = owner.dateFormat.parse(coupon.end_date);
            date1 = owner.dateFormat.parse(coupon1.end_date);
            // An earlier first date returns 1, which pushes it behind the later one. A coupon
            // ending later than the other gets -1 and sorts ahead.
            if (date.before(date1))
                return 1;
            if (date.after(date1))
                return -1;
        } catch (ParseException parseexception) {
            // An unparsable date on either side yields 0, so the pair keeps its relative order
            // only as far as the sort is stable.
            parseexception.printStackTrace();
            return 0;
        }
        // Only reached when the dates are equal. Money "10" against "5" gives -1, so the larger
        // amount still comes first.
        try {
            float amount = Float.valueOf(coupon.money).floatValue();
            float otherAmount = Float.valueOf(coupon1.money).floatValue();
            if (amount > otherAmount)
                return -1;
            if (amount < otherAmount) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            // A money string that cannot be parsed makes the pair compare as equal.
            exception.printStackTrace();
            return 0;
        }
    }

    public int compare(Object o1, Object o2) {
        return compareCoupons((MyCoupon) o1, (MyCoupon) o2);
    }
}
