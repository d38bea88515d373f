/*
 * Plain holder pairing a label text with whether it is checked.
 */
package com.dangdang.buy2.cart.common;

/**
 * 文本及其选中状态
 *
 */
public class CartLabel {
	public String label;
	public boolean checked;

	public CartLabel(String label, boolean checked) {
		this.label = label;
		this.checked = checked;
	}
}
