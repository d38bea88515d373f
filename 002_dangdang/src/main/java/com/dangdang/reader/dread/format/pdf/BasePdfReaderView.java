package com.dangdang.reader.dread.format.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A reading view of pictured pages: it shows the adapter's view of the current page, turns pages,
 * and tells its listener of taps and moves on the page.
 */
public abstract class BasePdfReaderView extends AdapterView<Adapter> {

	/** What a tap on a page hit. */
	public enum Hit {
		Nothing, Widget, Annotation
	}

	/** Told of taps and moves on the pages. */
	public interface ReaderViewListener {
		void onHit(Hit item);

		void onTapMainDocArea();

		void onDocMotion();

		void onMoveToChild(int pageNumber);

		void onTapMarkArea(int pageIndex);

		boolean isMainMenuShow();
	}

	protected Adapter adapter;
	protected ReaderViewListener listener;
	protected int pageIndex;
	private final int touchSlop;
	private float downX, downY;
	private boolean moved;

	public BasePdfReaderView(Context context) {
		this(context, null);
	}

	public BasePdfReaderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BasePdfReaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		pageIndex = 0;
		showPage();
	}

	@Override
	public View getSelectedView() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	@Override
	public void setSelection(int position) {
		gotoPage(position);
	}

	public void setmReaderViewTapListener(ReaderViewListener listener) {
		this.listener = listener;
	}

	public int getCurrentPageIndex() {
		return pageIndex;
	}

	protected int getPageCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	/** Shows the page; an index out of the book goes to its first or last page. */
	public void gotoPage(int index) {
		pageIndex = Math.max(0, Math.min(index, getPageCount() - 1));
		showPage();
		if (listener != null) {
			listener.onMoveToChild(pageIndex);
		}
	}

	protected void smartMoveForwards() {
		if (pageIndex < getPageCount() - 1) {
			gotoPage(pageIndex + 1);
		}
	}

	protected void smartMoveBackwards() {
		if (pageIndex > 0) {
			gotoPage(pageIndex - 1);
		}
	}

	private void showPage() {
		View old = getSelectedView();
		removeAllViewsInLayout();
		if (getPageCount() > 0) {
			View page = adapter.getView(pageIndex, old, this);
			addViewInLayout(page, 0, generateDefaultLayoutParams(), true);
			onPageShown(page);
		}
		requestLayout();
		invalidate();
	}

	/** The page's view has just been put in place. */
	protected void onPageShown(View page) {
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		View page = getSelectedView();
		if (page != null) {
			page.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		View page = getSelectedView();
		if (page != null) {
			page.layout(0, 0, right - left, bottom - top);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			moved = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!moved && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
				moved = true;
				if (listener != null) {
					listener.onDocMotion();
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!moved && listener != null) {
				onTap((int) event.getX(), (int) event.getY());
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	/** A tap at this point of the view. */
	protected abstract void onTap(int x, int y);
}
