/*
 * Keyword suggestion that fixes the inherited type to 0 and adds an item count.
 */
package com.dangdang.buy2.model;

public class KeySuggestInfo extends BaseSuggestInfo {
	private static final long serialVersionUID = 1L;
	
	public int mCount; // 商品数量
	
	public KeySuggestInfo() {
		type = 0;
	}
}
