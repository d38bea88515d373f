package com.dangdang.buy2.legend.contract;

import com.dangdang.buy2.productlist.model.CouponModel;

/**
 * onSelect reports a selected count, and onItemChanged carries a CouponModel plus a forLoad flag.
 */
public interface LegendViewCallback {

    /* The coupon floor's callbacks (SearchCouponPresenter); the filter drawer's host, the list
       page, takes only setDrawerOpen and its own onRetry. */
    default void onShow() {
    }

    default void onItemChanged(CouponModel model, boolean forLoad) {
    }

    default void onHide() {
    }

    void onRetry();

    default void onComplete() {
    }

    default void onSelect(int selectedCount) {
    }

    /** Opens or closes the filter drawer; hosts without one ignore it. */
    default void setDrawerOpen(boolean open) {
    }

}
