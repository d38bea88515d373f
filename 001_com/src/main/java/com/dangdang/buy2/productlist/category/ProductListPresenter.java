/*
 * Contract for the product list presenter: loading products for a coupon, pairing raw products
 * into display rows, timing and claiming the coupon hint, and following the screen's lifecycle and
 * activity results. getDisplayItems exposes the rows the other calls build.
 */
package com.dangdang.buy2.productlist.category;

import android.content.Intent;

import com.dangdang.buy2.productlist.model.CouponModel;
import com.dangdang.buy2.productlist.model.ListHeadData;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategorySearchResultModel;

import java.util.List;

public interface ProductListPresenter {
    void loadProducts(CouponModel model, boolean showLoading);

    void arrangeProducts(List<BaseProductInfo> rawItems);

    void scheduleCouponHint(int delayMillis);

    void claimCoupon();

    List<CategorySearchResultModel> getDisplayItems();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void resume();

    void onPause();

    void destroy();

    void pause();

    /**
     * Puts the head rows in front of the product rows; a changed list starts over.
     */
    void bindHeadData(ListHeadData headData, boolean changed);
}
