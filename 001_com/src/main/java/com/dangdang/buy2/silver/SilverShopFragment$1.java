/*
 * Scroll listener that drives the fragment's header effects as its list moves. When scrolling
 * settles it shows the to-top button once the last visible item reaches position 5. On every
 * scroll step it shrinks the title background as the offset grows over the first 211dp. It also
 * sets the title bar's alpha from the same offset, so the bar reaches full opacity at 100dp.
 */
package com.dangdang.buy2.silver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SilverShopFragment$1 extends RecyclerView.OnScrollListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SilverShopFragment fragment;

	SilverShopFragment$1(SilverShopFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 23851, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onScrollStateChanged(recyclerView, newState);
		boolean showToTopImage;
		// The cast works with the fragment's GridLayoutManager because that class extends
		// LinearLayoutManager. Position 5 is the sixth item, so the button appears once six items
		// have been reached.
		int lastVisiblePosition = ((LinearLayoutManager)(recyclerView.getLayoutManager())).findLastVisibleItemPosition();
		showToTopImage = lastVisiblePosition >= 5;
		fragment.setToTopVisible(showToTopImage);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 23852, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onScrolled(recyclerView, dx, dy);
		recyclerView.getBaseline();
		// While the offset is within 211dp, the height is 211dp minus the offset. For example, at
		// density 2, 211dp is 422px, so an offset of 100px gives a height of 322px. Past that
		// point the height keeps its last value.
		if (recyclerView.computeVerticalScrollOffset() <= StringUtils.dip2px(this.fragment.mContext, 211)) {
			this.fragment.titleBgLayoutParams.height = StringUtils.dip2px(this.fragment.mContext, 211) - recyclerView.computeVerticalScrollOffset();
			this.fragment.titleBgImage.setLayoutParams(this.fragment.titleBgLayoutParams);
		}
		// The int offset is divided by a double so the ratio is not truncated. At density 2, an
		// offset of 100px over 200px gives 0.5.
		this.fragment.titleBar.setAlpha((float)(recyclerView.computeVerticalScrollOffset() / (StringUtils.dip2px(this.fragment.mContext, 100) * 1d)));
	}
}
