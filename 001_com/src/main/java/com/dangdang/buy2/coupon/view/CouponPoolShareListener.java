package com.dangdang.buy2.coupon.view;

/**
 * The success dialog of a newly opened pool on the coupon pool detail: its invite button shares
 * the pool shown; closing it leaves the page as it is.
 */
final class CouponPoolShareListener implements CouponPoolSuccessFragment.InviteDialogListener {
    final CouponPoolDetailActivity activity;

    CouponPoolShareListener(CouponPoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInvite() {
        activity.shareCouponPool(activity.couponPool);
    }

    @Override
    public void onClose() {
    }
}
