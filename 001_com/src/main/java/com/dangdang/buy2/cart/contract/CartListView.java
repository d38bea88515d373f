package com.dangdang.buy2.cart.contract;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartNode;

import java.util.List;

/**
 * Actions on the cart list that CartPresenter carries out: loading the cart and its side data,
 * selection, quantities, removal, favorites and release. Each action sends one request.
 */
public interface CartListView {

    void loadCart();

    void loadEmptyCartRecommend();

    void loadCartStatus(String guessString);

    void loadCartPromotions();

    void loadGuessYouLike();

    void trackCartExposure(List<CartNode> displayNodes);

    void collectSelectedItems(List<CartNode> listNodes);

    void confirmDeleteSelected(List<CartNode> listNodes);

    void loadRelatedProducts(String productId, String positionInfo);

    void loadShippingInfo(String normalAndExtraWebids);

    void confirmClearUnavailable(List<CartNode> listNodes);

    void reloadCart();

    void setItemSelected(String id, String branchId, boolean selected);

    void addToFavorites(String cartId, String webElementId);

    void loadItemDetail(CartProduct2 product);

    void applyCoupon(String cartId, String skuIds);

    void setAllSelected(String productId, boolean selected);

    void release();

}
