/*
 * Pairs a tab title with the Fragment shown for it. The title can be replaced later, but the
 * fragment has no setter and is set only at construction.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import androidx.fragment.app.Fragment;

public final class TabItem {
	private Fragment fragment;
	private CharSequence title;

	public TabItem(CharSequence title, Fragment fragment) {
		this.title = title;
		this.fragment = fragment;
	}

	public final CharSequence getTitle() {
		return this.title;
	}

	public final Fragment getFragment() {
		return this.fragment;
	}

	public final void setTitle(CharSequence charSequence) {
		this.title = charSequence;
	}
}
