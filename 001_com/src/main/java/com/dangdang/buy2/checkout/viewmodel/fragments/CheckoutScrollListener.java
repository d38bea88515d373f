/*
 * Accumulates the checkout list's vertical scroll into the fragment's scrollOffset. Once the
 * offset reaches 80dp the compact address bar replaces the page subtitle, and below that the
 * subtitle returns; none of this happens while the address text is empty.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutScrollListener extends RecyclerView.OnScrollListener {
	public static ChangeQuickRedirect quickRedirect;
	final CheckoutFragment fragment;

	CheckoutScrollListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (PatchProxy.proxy(new Object[] { recyclerView, newState }, this, quickRedirect, false, 10454,
				new Class[] { RecyclerView.class, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		super.onScrollStateChanged(recyclerView, newState);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (PatchProxy.proxy(new Object[] { recyclerView, Integer.valueOf(dx), Integer.valueOf(dy) }, this,
				quickRedirect, false, 10455, new Class[] { RecyclerView.class, Integer.TYPE, Integer.TYPE },
				Void.TYPE).isSupported) {
			return;
		}
		super.onScrolled(recyclerView, dx, dy);
		// Scrolling before the address text arrives is not counted. At 3x density, 80dp is 240px:
		// an offset of 250 shows the address bar, and scrolling back 20px to 230 restores the
		// subtitle.
		if (!StringUtils.isEmpty(this.fragment.addressView.getText().toString())) {
			this.fragment.scrollOffset += dy;
			if (this.fragment.scrollOffset >= DensityUtils.dip2px(this.fragment.getContext(), 80.0f)) {
				this.fragment.addressLayout.setVisibility(View.VISIBLE);
				this.fragment.titleBar.subtitleText.setVisibility(View.GONE);
				return;
			}
			this.fragment.addressLayout.setVisibility(View.GONE);
			this.fragment.titleBar.subtitleText.setVisibility(View.VISIBLE);
		}
	}
}
