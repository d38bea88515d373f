/*
 * Immutable pair of an option's text and its enabled flag, readable only through the two getters.
 */
package com.dangdang.buy2.cart.common;

/**
 * 选项
 *
 */
public class CartOption {
	private String text;
	private boolean enabled;

	public CartOption(String text, boolean enabled) {
		this.text = text;
		this.enabled = enabled;
	}

	public final String getText() {
		return text;
	}

	public final boolean getEnabled() {
		return enabled;
	}

}
