/*
 * Lays out the adapter's header views in one horizontal LinearLayout inside a scroll view, with no
 * spacers, and shifts the scroll position after each rebuild. setAdapter and refresh both go
 * through populateTabs. It clears the row, adds getHeaderCount views in order, then calls
 * scrollToTab with getDataCount as the index.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dangdang.adapter.HeaderFooterHost;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 不自动居中的TabView
 * 
 */
public class HorizontalScrollableTabView extends HorizontalScrollView {
	/**
	 * Same early-return patch hook as the other widgets: when PatchProxy reports a supported
	 * result, that result replaces the method body.
	 */
	public static ChangeQuickRedirect patchRedirect;

	private HeaderFooterHost adapter = null;

	public HorizontalScrollableTabView(Context context) {
		this(context, null);
	}

	public HorizontalScrollableTabView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalScrollableTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);

		setHorizontalScrollBarEnabled(false);
		setHorizontalFadingEdgeEnabled(false);
		// The single child of the scroll view; populateTabs empties and refills it on every
		// rebuild.
		container = new LinearLayout(context);

		container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		container.setOrientation(LinearLayout.HORIZONTAL);
		addView(container);
	}

	public final void setAdapter(HeaderFooterHost adapter) {
		if (PatchProxy.proxy(new Object[]{adapter}, this, patchRedirect, false, 21239, new Class[]{HeaderFooterHost.class}, Void.TYPE).isSupported) {
			return;
		}
		this.adapter = adapter;
		if (this.adapter != null)
			populateTabs();
	}

	private void populateTabs() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21241, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		container.removeAllViews();
		if (adapter == null) 
			return;
		
		for (int i = 0, c = adapter.getHeaderCount(); i < c; i++) {

			View headerView = adapter.getHeaderView(i);
			container.addView(headerView);
		}
		scrollToTab(adapter.getDataCount());
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : (byte) 0, l, t, r, b}, this, patchRedirect, false, 21242, new Class[]{boolean.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onLayout(changed, l, t, r, b);
	}

	private void scrollToTab(final int itemIndex) {
		if (PatchProxy.proxy(new Object[]{itemIndex}, this, patchRedirect, false, 21243, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		int c = adapter.getHeaderCount();
		if (c < 4)
			return;
		// With four or more headers, the target moves by getFooterCount pixels from the current
		// offset, or not at all. While itemIndex is below getTotalCount, it moves left unless
		// itemIndex >= headerCount - 3; otherwise it moves right unless itemIndex <= 2. Example
		// with 6 headers, total 10, footer count 40 and scrollX 100: index 2 gives 60, index 4
		// gives 100, index 12 gives 140.
		int lastDataIndex = adapter.getTotalCount() - itemIndex;
		int scrollTo = lastDataIndex > 0 ? (itemIndex >= (adapter.getHeaderCount() - 3) ? getScrollX() : (-adapter.getFooterCount() + getScrollX()))
				: (itemIndex <= 2 ? getScrollX() : (adapter.getFooterCount() + getScrollX()));
		smoothScrollTo(scrollTo,getScrollY());

	}

	public final void refresh() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21245, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// With no adapter nothing happens and the current row stays as it is.
		if (adapter != null)
			populateTabs();
	}

	private final LinearLayout container;
}
