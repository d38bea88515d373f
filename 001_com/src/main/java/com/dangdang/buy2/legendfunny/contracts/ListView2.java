/*
 * Declares a list screen's states: loading, an error code, one coupon item, empty, and refresh.
 */
package com.dangdang.buy2.legendfunny.contracts;

import com.dangdang.buy2.productlist.model.CouponModel;

public interface ListView2 {

    void showLoading();

    void showError(int value);

    void showItem(CouponModel modelBase, boolean isInit);

    void showEmpty();

    void hideLoading();

    void refresh();
}
