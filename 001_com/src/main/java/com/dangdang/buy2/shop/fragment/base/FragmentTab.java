/*
 * Holds a tab's display name together with the shop fragment shown under it, with no setters.
 */
package com.dangdang.buy2.shop.fragment.base;

public class FragmentTab {
	private String name;// 名字
	private BaseShopFragment fragment;

	public FragmentTab(String name, BaseShopFragment fragment) {
		this.name = name;
		this.fragment = fragment;
	}

	public final String getName() {
		return this.name;
	}

	public final BaseShopFragment getFragment() {
		return this.fragment;
	}
}
