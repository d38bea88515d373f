/*
 * Shows adapter item views in one horizontal LinearLayout inside a scroll view. The row is padded
 * at each end by two transparent spacers as wide as the adapter's getRowCount value, so the item
 * at index i starts at (i + 2) times that width. setAdapter and refresh rebuild the row through
 * populateTabs, which then scrolls to the adapter's selected index; updateSelection re-marks the
 * selected child and scrolls again. While a finger moves, onTouchEvent marks the view as touching
 * and cancels the pending settleRunnable, and when the finger lifts it posts that runnable to a
 * main-looper Handler. findCenteredIndex maps the current scroll offset back to an item index
 * using the same width.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dangdang.adapter.ViewRecycler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 自动居中的TabView, 惯性滚动时有滚动效果
 * 
 */
public class HorizontalScrollableCenterTabView extends HorizontalScrollView {
	/**
	 * Each method first hands its arguments to PatchProxy with this hook and a per-method id. When
	 * the result reports isSupported, the method returns that result and skips its own body.
	 */
	public static ChangeQuickRedirect patchRedirect;

	ViewRecycler adapter = null;
	Handler handler = null;
	
	int lastScrollX=0;

	/** 根据当前滚动位置计算居中的项 */
	static int findCenteredIndex(HorizontalScrollableCenterTabView view, int position) {
		// Treats getRowCount as the width w of one item and returns the first index i whose slot
		// (i*w - w/2, i*w + w/2] contains getScrollX. With w = 100 and scrollX 140, index 1
		// matches (50, 150]. A null adapter, fewer than two items, or an offset past the last slot
		// all give 0.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, view, patchRedirect, false, 21234, new Class[]{Integer.TYPE}, Integer.TYPE);
		if (proxy.isSupported) return (int) proxy.result;
		if (view.adapter == null || view.adapter.getCount() < 2) {
			return 0;
		}
		int count = view.adapter.getCount();
		int itemWidth = view.adapter.getRowCount();
		float scrollX = view.getScrollX();
		for (int i = 0; i < count; i++) {
			int itemStart = i * itemWidth;
			int half = itemWidth / 2;
			if (scrollX > itemStart - half && scrollX <= itemStart + half) {
				return i;
			}
		}
		return 0;
	}
	
	public HorizontalScrollableCenterTabView(Context context) {
		this(context, null);
	}

	public HorizontalScrollableCenterTabView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalScrollableCenterTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);

		// Bound to the main looper so settleRunnable, posted from onTouchEvent, runs on the UI
		// thread after the current touch event has been handled.
		handler = new Handler(context.getMainLooper());
		
		setHorizontalScrollBarEnabled(false);
		setHorizontalFadingEdgeEnabled(false);
		
		// container is the scroll view's only child; populateTabs clears and refills it, so every
		// tab and spacer lives in this one horizontal row.
		container = new LinearLayout(context);

		container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		container.setOrientation(LinearLayout.HORIZONTAL);
		addView(container);
	}

	public final void setAdapter(ViewRecycler adapter) {
		if (PatchProxy.proxy(new Object[]{adapter}, this, patchRedirect, false, 21225, new Class[]{ViewRecycler.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null adapter is stored, but the tab views already in the row stay until a later
		// rebuild clears them.
		this.adapter = adapter;
		if (this.adapter != null)
			populateTabs();
	}

	/**
	 * 根据ViewRecycler重新加载所有项
	 */
	public final void refresh() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21226, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		populateTabs();
	}

	private void populateTabs() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21227, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		container.removeAllViews();
		if (adapter == null)
			return;

		// One params object, getRowCount wide and full height, is shared by the four spacers; item
		// views are added without it.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(adapter.getRowCount(), ViewGroup.LayoutParams.MATCH_PARENT);
		View outerStartSpacer = new View(getContext());
		View innerStartSpacer = new View(getContext());
		outerStartSpacer.setBackgroundColor(0x00000000);
		innerStartSpacer.setBackgroundColor(0x00000000);

		View innerEndSpacer = new View(getContext());
		View outerEndSpacer = new View(getContext());
		innerEndSpacer.setBackgroundColor(0x00000000);
		outerEndSpacer.setBackgroundColor(0x00000000);

		// The two spacers before the items put item i at child index i + 2, the offset
		// updateSelection relies on. With width 100, item 3 starts at x = 500.
		container.addView(outerStartSpacer, lp);
		container.addView(innerStartSpacer, lp);
		for (int i = 0, c = adapter.getCount(); i < c; i++) {
			View headerView = adapter.getItemView(i);
			container.addView(headerView);
		}
		container.addView(innerEndSpacer, lp);
		container.addView(outerEndSpacer, lp);

		scrollToTab(adapter.getSelectedIndex());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 21228, new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (proxy.isSupported) return (boolean) proxy.result;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Any move marks the view as touching and drops a settle posted by an earlier lift
			// that has not run yet, so it does not run while the finger is still scrolling.
			touchState = TouchState.STATE_TOUCHING;
			handler.removeCallbacks(settleRunnable);
			break;
		case MotionEvent.ACTION_UP:
			// Posting, rather than running the settle here, lets super.onTouchEvent below handle
			// the lift first. ACTION_DOWN, ACTION_CANCEL and other actions leave the state and the
			// queue unchanged.
			handler.post(settleRunnable);
			break;
		default:
			break;
		}
		// Every event still reaches HorizontalScrollView, so dragging and flinging work as usual.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// Only the patch hook is added; the layout itself is the HorizontalScrollView one.
		if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : (byte) 0, l, t, r, b}, this, patchRedirect, false, 21229, new Class[]{boolean.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onLayout(changed, l, t, r, b);
	}

	public final void updateSelection() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21230, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (container != null) {
			// Every child, spacers included, is deselected and passed to removeItemView before the
			// current one is marked.
			for (int i = 0, c = container.getChildCount(); i < c; i++) {
				container.getChildAt(i).setSelected(false);
				adapter.removeItemView(container.getChildAt(i));
			}
			// The +2 skips the two start spacers, so for selected index 0 the first item, child 2,
			// is marked. The bounds check only keeps that child index inside the container.
			if ((adapter.getSelectedIndex() + 2) > 0 && (adapter.getSelectedIndex() + 2) < container.getChildCount()) {
				/** 添加当前焦点项 */
				container.getChildAt(adapter.getSelectedIndex() + 2).setSelected(true);
				adapter.addItemView(container.getChildAt(adapter.getSelectedIndex() + 2));
			}
			scrollToTab(adapter.getSelectedIndex());
		}
	}

	/** 滚动到列表选中项 */
	private void scrollToTab(final int itemIndex) {
		if (PatchProxy.proxy(new Object[]{itemIndex}, this, patchRedirect, false, 21231, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		int headerCount = adapter.getCount();
		if (headerCount <= 1)
			return;
		// Item i sits at (i + 2) * width in the container, so scrolling to i * width leaves it two
		// item widths from the left edge. With width 100 and index 3, the view scrolls to 300 and
		// the item shows from 200 to 300. With fewer than two items the scroll position is left as
		// it is.
		smoothScrollTo((itemIndex * adapter.getRowCount()), getScrollY());
	}

	@Override
	public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		if (PatchProxy.proxy(new Object[]{scrollX, scrollY, clampedX ? (byte) 1 : (byte) 0, clampedY ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 21235, new Class[]{Integer.TYPE, Integer.TYPE, boolean.class, boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}

	/** 触摸状态，取值见 TouchState */
	protected int touchState = TouchState.STATE_IDLE;

	/**
	 * Assigned once in the constructor. Fields initialised at their declaration, such as
	 * touchState and settleRunnable, are already set before the constructor body runs.
	 */
	private final LinearLayout container;

	/** 手指抬起时投递，滑动时移除 */
	private Runnable settleRunnable = new TabScrollSettleRunnable(this);

	/**
	 * 触摸状态常量
	 */
	static final class TouchState {
		/**
		 * Plain int codes held in touchState; of these, onTouchEvent sets only STATE_TOUCHING.
		 */
		public static final int STATE_IDLE = 1;
		public static final int STATE_TOUCHING = 2;
		public static final int STATE_SETTLING = 3;
		private static final int[] STATES = { STATE_IDLE, STATE_TOUCHING, STATE_SETTLING };

		protected TouchState() {
			super();
		}
	}
}
