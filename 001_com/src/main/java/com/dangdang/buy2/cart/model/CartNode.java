/*
 * Base of the cart list nodes: an int type tag, 0 unless a subclass constructor calls setType,
 * plus an optional owning CartMerchant. It is Serializable, so subclasses that add only
 * serializable fields can be passed along whole.
 */
package com.dangdang.buy2.cart.model;

import java.io.Serializable;

public class CartNode implements Serializable {
	private int type = 0;
	private CartMerchant merchant;

	public final void setType(int type) {
		this.type = type;
	}

	public final int getType() {
		return this.type;
	}

	public final CartMerchant getMerchant() {
		return this.merchant;
	}

	public final void setMerchant(CartMerchant merchant) {
		this.merchant = merchant;
	}
}
