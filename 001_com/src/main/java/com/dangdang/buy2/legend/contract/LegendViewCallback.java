package com.dangdang.buy2.legend.contract;

import com.dangdang.buy2.productlist.model.CouponModel;

/**
 * onSelect reports a selected count, and onItemChanged carries a CouponModel plus a forLoad flag.
 */
public interface LegendViewCallback {

    void onShow();

    void onItemChanged(CouponModel model, boolean forLoad);

    void onHide();

    void onRetry();

    void onComplete();

    void onSelect(int selectedCount);

    /** Opens or closes the filter drawer; hosts without one ignore it. */
    default void setDrawerOpen(boolean open) {
    }

}
