/*
 * Sorts MyCoupon objects latest end_date first, then larger money first, then ascending apply_id.
 * Dates are parsed with the owner's shortDateFormat. As in the ascending comparator,
 * compareCoupons returns 0 when all keys tie or when a step throws, for example on a null
 * apply_id.
 */
package com.dangdang.request;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;
import java.util.Date;

/**
 * 按结束时间降序、面额降序、apply_id升序比较
 */
public final class CouponDescComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCouponList owner;

    CouponDescComparator(MyCouponList owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return compareCoupons((MyCoupon) o1, (MyCoupon) o2);
    }

    private int compareCoupons(MyCoupon coupon1, MyCoupon coupon2) {
        // A supported patch supplies the comparison result directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coupon1, coupon2}, this, changeQuickRedirect, false, 32172, new Class[]{MyCoupon.class, MyCoupon.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            // end_date must match yyyy/MM/dd HH:mm. An unparsable end_date counts as the earliest time,
            // and empty or non-numeric money as the lowest amount.
            Date endTime1 = parseEndDate(coupon1);
            Date endTime2 = parseEndDate(coupon2);
            // 结束时间降序排
            if (endTime1.before(endTime2))
                return 1;
            if (endTime1.after(endTime2))
                return -1;
            // 优惠券面额降序
            float money1 = parseMoney(coupon1);
            float money2 = parseMoney(coupon2);
            if (money1 > money2)
                return -1;
            if (money1 < money2)
                return 1;
            String apply_id1 = coupon1.apply_id;
            String apply_id2 = coupon2.apply_id;
            // Only the date order is reversed; apply_id still sorts ascending. "A10" comes before
            // "A9".
            if (apply_id1.compareTo(apply_id2) > 0)
                return 1;
            if (apply_id1.compareTo(apply_id2) < 0)
                return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return 0;
    }

    private Date parseEndDate(MyCoupon coupon) {
        try {
            return owner.shortDateFormat.parse(coupon.end_date);
        } catch (Exception e) {
            // Long.MIN_VALUE is the earliest representable date. Under descending order that puts
            // an unparsable coupon after every parseable one, and two unparsable ones tie.
            return new Date(Long.MIN_VALUE);
        }
    }

    private float parseMoney(MyCoupon coupon) {
        try {
            float money = Float.valueOf(coupon.money);
            // "NaN" parses without an exception, so it is mapped to negative infinity here to tie
            // with empty or non-numeric amounts. For example, "50" against "abc" compares 50.0
            // with negative infinity and returns -1, so the 50 coupon comes first.
            return Float.isNaN(money) ? Float.NEGATIVE_INFINITY : money;
        } catch (Exception e) {
            return Float.NEGATIVE_INFINITY;
        }
    }
}
