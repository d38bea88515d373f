/*
 * Drives paging and the back-to-top button for the main list. While the page number is below 3,
 * onScroll prefetches as soon as the last visible row is within six of the end. Above page 3,
 * onScrollStateChanged loads only once scrolling stops with the very last row visible, and it
 * shows the footer. Both paths skip loading while the fragment's requesting flag is set, and on
 * the last page they remove the footer instead of loading.
 */
package com.dangdang.buy2.bang.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 主榜的滚动监听<br>
 * 包括回到顶部按钮的显示和隐藏
 */
public final class BookBangScrollListener implements AbsListView.OnScrollListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BookBangFragment fragment;

	BookBangScrollListener(BookBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, 8139, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { // 滚动中，不做任何操作
			return;
		}

		// 手指离开屏幕且停止滑动，是否已经到達底部
		if (fragment.bangRequest.page <= 3 || view.getLastVisiblePosition() != view.getCount() - 1 || fragment.requesting) {
			return;
		}
		if (fragment.bangRequest != null && fragment.bangRequest.isLastPage()) { // 是否为最后一页
			if (fragment.bookListView != null && fragment.bookListView.getFooterViewsCount() > 0 && fragment.moreFooterView != null) {
				// The footer count check keeps a second removal from running once the footer is
				// already gone.
				fragment.bookListView.removeFooterView(fragment.moreFooterView);
			}
			return;
		}
		// hasMore must be set for a load to start; otherwise reaching the end does nothing.
		if (fragment.hasMore) {
			if (fragment.bangRequest.page > 3) {
				fragment.moreFooterView.setVisibility(View.VISIBLE);
			} else {
				fragment.moreFooterView.setVisibility(View.GONE);
			}
			fragment.requestBooks();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)}, this, changeQuickRedirect, false, 8140, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// For pages below 3, the next page is requested while six rows remain, with the footer
		// hidden. It fires once that row or a later one is the last one visible.
		if (fragment.bangRequest != null && fragment.bangRequest.page < 3) {
			// 到达倒数第6个时，此时开始加载更多
			if (view.getLastVisiblePosition() >= view.getCount() - 6 && !fragment.requesting) {
				if (fragment.bangRequest != null && fragment.bangRequest.isLastPage()) {
					if (fragment.bookListView != null && fragment.bookListView.getFooterViewsCount() > 0 && fragment.moreFooterView != null) {
						fragment.bookListView.removeFooterView(fragment.moreFooterView);
					}
				} else {
					fragment.moreFooterView.setVisibility(View.GONE);
					fragment.requestBooks();
				}
			}
		}
		//---------------------------------下面是回到顶部的按钮显示与隐藏-----------------------------------------
		if (firstVisibleItem < visibleItemCount << 1) {
			fragment.backToTopView.setVisibility(View.GONE);
		} else {
			fragment.backToTopView.setVisibility(View.VISIBLE);
		}
	}

}
