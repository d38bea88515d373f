/*
 * Lets a cart screen act as a CartPageView while handling only node updates: every callback shown
 * here has an empty body, and all of them except updateNode are final, so the loading, list,
 * store, product and header calls are silently ignored.
 */
package com.dangdang.buy2.cart.helper;

import com.dangdang.buy2.cart.common.CartOption;
import com.dangdang.buy2.cart.contract.CartPageView;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartSectionHeader;

public abstract class CartEventAdapter implements CartPageView {
	@Override
	public final void showStore(String storeCode) {
	}

	/**
	 * The only callback a subclass can override; by default it ignores both the node and the flag.
	 */
	@Override
	public void updateNode(CartNode cartNode, boolean flag) {
	}

	@Override
	public final void updateProduct(CartProduct2 product) {
	}

	@Override
	public final void removeProduct(CartProduct2 product) {
	}

	@Override
	public final void showLoading() {
	}

	@Override
	public final void hideLoading() {
	}

	@Override
	public final void showEmptyView() {
	}

	@Override
	public final void refreshList() {
	}

	@Override
	public final void showNode(CartNode item) {
	}

	@Override
	public final void showSectionHeader(CartSectionHeader item) {
	}

	@Override
	public final void showOption(CartOption item) {
	}

	@Override
	public final void showMerchant(CartMerchant merchant) {
	}

	@Override
	public final void showProduct(CartProduct2 item) {
	}
}
