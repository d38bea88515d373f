/*
 * Drives paging and the title fade for FashionActivity's grid. onScrollStateChanged requests the
 * next page when scrolling stops at the end, bounded by the pageCount that FashionHandler sets.
 * onScroll sets the title's alpha from how far the first child or the header widget has scrolled,
 * and moves the tab group between its in-list container and the title bar. fadeDistance,
 * scrollOffset and scrollRatio live on the activity and carry over between calls.
 */
package com.dangdang.buy2.activities;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FashionScrollListener implements AbsListView.OnScrollListener {
	public static ChangeQuickRedirect patchRedirect;
	final  FashionActivity activity;

	FashionScrollListener(FashionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires only at idle (scrollState 0) when the last visible position, less the header rows,
		// equals the last adapter index. Example: 2 headers and 20 items, last visible 21, gives
		// 21 - 2 = 19, so the next page loads.
		if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(scrollState)}, this, patchRedirect, false, 4315, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.activity.gridView.getLastVisiblePosition() - this.activity.gridView.getHeaderViewsCount() == this.activity.gridAdapter.getCount() - 1) {
			// pageNumber is raised before the bound check, and a load starts only while it stays
			// at or under pageCount; for example, a pageCount of 3 allows pages up to 3.
			this.activity.pageNumber = this.activity.pageNumber+1;
			if (this.activity.pageNumber <= this.activity.pageCount) {
				this.activity.loadPage(this.activity.nextPageId, this.activity.pageNumber);
			}
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)}, this, patchRedirect, false, 4316, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// pageTypes 6, 3, 7 and 4 never fade; their title is only forced opaque when
		// the list has one column.
		if (this.activity.pageType != 6 && this.activity.pageType != 3 && this.activity.pageType != 7 && this.activity.pageType != 4) {
			if (this.activity.pageType == 9 && !this.activity.useTwoColumns) {
				this.activity.titleTextView.setAlpha(1.0f);
			}
			// The title's height is subtracted from the height of the first header or row, so the
			// fade completes when that view has slid under the title.
			int measuredHeight = this.activity.titleTextView.getHeight();
			if (this.activity.hasHeaderWidget) {
				if (this.activity.headView.getChildCount() == 0) {
					return;
				}
				// fadeDistance is measured on the first scroll that has a child; that call only
				// measures and leaves the alpha unchanged.
				if (this.activity.fadeDistance <= 0) {
					this.activity.fadeDistance = this.activity.headView.getChildAt(0).getHeight() - measuredHeight;
					return;
				}
				// headView.getTop() is zero or negative as the header scrolls up, so its absolute
				// value is the distance scrolled.
				this.activity.scrollOffset = Math.abs(this.activity.headView.getTop());
				// Once the header has scrolled past fadeDistance, or is no longer the first row,
				// the title is fully opaque and the tab group moves into the title bar.
				if (this.activity.fadeDistance <= this.activity.scrollOffset || firstVisibleItem > 0) {
					if (this.activity.hasTabs) {
						if (this.activity.tabContainer.getChildCount() > 0) {
							this.activity.tabContainer.removeView(this.activity.tabGroup);
						}
						if (this.activity.titleTabContainer.getChildCount() == 0) {
							this.activity.titleTabContainer.addView(this.activity.tabGroup, this.activity.titleLayoutParams);
						}
					}
					this.activity.titleTextView.setAlpha(1.0f);
					return;
				}
				// Example: a fadeDistance of 200 and a scrollOffset of 50 give alpha 0.25; at an
				// offset of 20 or less the ratio is 0.1 or below and the title is hidden entirely.
				this.activity.scrollRatio = ((float) this.activity.scrollOffset) / ((float) this.activity.fadeDistance);
				this.activity.titleTextView.setAlpha(this.activity.scrollRatio);
				if (this.activity.scrollRatio <= 0.1d) {
					this.activity.titleTextView.setAlpha(0.0f);
				}
				// While the header is still partly in view, the tab group is moved back under it.
				// Each container is checked before adding, so the group is never added to two
				// parents.
				if (this.activity.hasTabs) {
					if (this.activity.titleTabContainer.getChildCount() > 0) {
						this.activity.titleTabContainer.removeView(this.activity.tabGroup);
					}
					if (this.activity.tabContainer.getChildCount() == 0) {
						this.activity.tabContainer.addView(this.activity.tabGroup, this.activity.titleLayoutParams);
						return;
					}
				}
			} else {
				if (view.getChildCount() == 0) {
					return;
				}
				if (this.activity.fadeDistance <= 0) {
					this.activity.fadeDistance = view.getChildAt(0).getHeight() - measuredHeight;
					return;
				}
				// Without a header widget, the fade follows the first visible row while position 0
				// or 1 is at the top; further down, the title stays opaque.
				if (firstVisibleItem <= 1) {
					this.activity.scrollOffset = Math.abs(view.getChildAt(0).getTop());
					this.activity.scrollRatio = ((float) this.activity.scrollOffset) / ((float) this.activity.fadeDistance);
					this.activity.titleTextView.setAlpha(this.activity.scrollRatio);
					if (this.activity.scrollRatio <= 0.1d) {
						this.activity.titleTextView.setAlpha(0.0f);
						return;
					}
				} else {
					this.activity.titleTextView.setAlpha(1.0f);
				}
			}
			return;
		}
		if (!this.activity.useTwoColumns) {
			this.activity.titleTextView.setAlpha(1.0f);
		}
	}
}
