package com.dangdang.buy2.index;

import com.dangdang.model.CouponPopBinding;

/**
 * Asks the home page to open the page that a coupon pop links to.
 */
public class PageJumpEvent {
    private final CouponPopBinding target;

    public PageJumpEvent(CouponPopBinding target) {
        this.target = target;
    }

    public CouponPopBinding getTarget() {
        return target;
    }
}
