/*
 * Sorts MyCoupon objects for MyCouponList: earliest end_date first, then larger money first, then
 * ascending apply_id. Dates are parsed with the owner's shortDateFormat, so they only order
 * correctly when MyCouponList has already rewritten them into that pattern. compareCoupons returns
 * 0 when every key ties or when any step throws.
 */
package com.dangdang.request;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;
import java.util.Date;

/**
 * 按结束时间升序、面额降序、apply_id升序比较
 */
public final class CouponAscComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the owner's shortDateFormat is used. The same formatter instance is shared with
     * CouponDescComparator and with MyCouponList's own formatting.
     */
    final MyCouponList owner;

    CouponAscComparator(MyCouponList owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Comparator is used raw, so both arguments are cast here. Any element that is not a
        // MyCoupon throws ClassCastException outside the try in compareCoupons.
        return compareCoupons((MyCoupon) o1, (MyCoupon) o2);
    }

    private int compareCoupons(MyCoupon coupon1, MyCoupon coupon2) {
        // A supported patch supplies the comparison result directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coupon1, coupon2}, this, changeQuickRedirect, false, 32171, new Class[]{MyCoupon.class, MyCoupon.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            // end_date must match yyyy/MM/dd HH:mm. A date that fails to parse sorts after all
            // others, and empty or non-numeric money sorts as the lowest amount.
            Date endTime1 = parseEndDate(coupon1.end_date);
            Date endTime2 = parseEndDate(coupon2.end_date);
            if (endTime1.before(endTime2))
                return -1;
            if (endTime1.after(endTime2))
                return 1;
            // 优惠券面额降序
            float money1 = parseMoney(coupon1.money);
            float money2 = parseMoney(coupon2.money);
            if (money1 > money2)
                return -1;
            if (money1 < money2)
                return 1;
            // apply_id is compared character by character with String.compareTo. For example,
            // "A10" against "A9" compares '1' with '9', gives a negative value and returns -1. A
            // null apply_id throws, and the catch below turns that into 0.
            String apply_id1 = coupon1.apply_id;
            String apply_id2 = coupon2.apply_id;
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

    private Date parseEndDate(String endDate) {
        try {
            return owner.shortDateFormat.parse(endDate);
        } catch (Exception e) {
            // Long.MAX_VALUE is the latest representable date, so in ascending order the coupon
            // lands after every parseable one. Two unparsable dates tie, and the comparison falls
            // through to money.
            return new Date(Long.MAX_VALUE);
        }
    }

    private float parseMoney(String money) {
        try {
            return Float.valueOf(money);
        } catch (Exception e) {
            // Both "" and "abc" yield negative infinity, which ranks last under descending money
            // order. "NaN" parses without throwing and is neither greater nor less than anything,
            // so that pair falls through to apply_id.
            return Float.NEGATIVE_INFINITY;
        }
    }
}
