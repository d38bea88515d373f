/*
 * Contract for a cart page view. It takes an option, single nodes, section headers, products,
 * merchants and a message, and marks a node checked or not. It removes or updates one product, and
 * shows loading, empty or error states or hides loading.
 */
package com.dangdang.buy2.cart.contract;

import com.dangdang.buy2.cart.common.CartOption;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartSectionHeader;

public interface CartPageView {

    void setOption(CartOption option);

    void setNode(CartNode node);

    void setNodeChecked(CartNode header, boolean checked);

    void setSectionHeader(CartSectionHeader header);

    void setProduct(CartProduct2 product);

    void setMerchant(CartMerchant merchant);

    void setMessage(String text);

    void removeProduct(CartProduct2 item);

    void updateProduct(CartProduct2 product);

    void showLoading();

    void showEmpty();

    void showError();

    void hideLoading();
}
