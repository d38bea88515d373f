package com.dangdang.buy2.cart.contract;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartNode;

import java.util.List;

/**
 * View contract for the cart list: node lists, confirm dialogs, messages, coupon and favorite
 * results, and loading, empty, unavailable and error states.
 */
public interface CartListView {

    void refreshCart();

    void updateProduct(CartProduct2 product);

    void showMessage(String message);

    void showRelatedProducts(String status, String ids);

    void showConfirmDialog(String title, String content, boolean isFollow);

    void setAllChecked(String productId, boolean isChecked);

    void setNodes(List<CartNode> nodes);

    void showLoading();

    void showShippingInfo(String message);

    void showFavoriteResult(String productId, String result);

    void appendNodes(List<CartNode> nodes);

    void hideLoading();

    void showCouponResult(String code, String couponId);

    void appendGroupedNodes(List<CartNode> nodes);

    void showEmpty();

    void showUnavailable(List<CartNode> nodes);

    void showError();

    void release();

}
