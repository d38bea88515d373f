package com.dangdang.buy2.legend.contract;

import com.dangdang.buy2.productlist.model.CouponInfo;

/**
 * The search list's coupon banner (LegendCouponWidget): whether the answer's coupon shows, when it
 * goes away again, and taking it.
 */
public interface CouponPresenter {
    void bindCoupon(CouponInfo coupon, boolean useCoupon);

    void scheduleDismiss(int delayMillis);

    void onCouponClick();

    void onPause();

    void onResume();

    void onDestroy();
}
