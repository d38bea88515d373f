package com.dangdang.reader.dread.format.pdf;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dangdang.zframework.log.LogM;

/**
 * A reading view of pictured pages: it shows the adapter's view of the current page, turns pages
 * (by taps, as the subclass decides, and by a swipe in display mode 1), zooms by a pinch, and tells
 * its listener of taps and moves on the page.
 */
public abstract class BasePdfReaderView extends AdapterView<Adapter>
		implements ScaleGestureDetector.OnScaleGestureListener {

	/** What the page's touches do. */
	public enum Mode {
		Viewing
	}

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
	/** The views of the pages shown, by page index. */
	protected final SparseArray<View> views = new SparseArray<View>();
	/** The view whose pages are counted: this one. */
	protected final BasePdfReaderView viewInterface = this;
	/** Pages shown side by side in a row. */
	protected int columns = 1;
	protected int width, height;
	/** The page views were let go of; the view left the window. */
	protected boolean recycled, destroyed;
	/** The pages' margins are clipped off. */
	protected boolean clip;
	private int displayMode = 1;
	private float scale = 1.0f;
	private final Point focus = new Point();
	private final int touchSlop;
	private final ScaleGestureDetector scaleDetector;
	private MotionEvent down;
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
		scaleDetector = new ScaleGestureDetector(context, this);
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

	public int getPageCount() {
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
		views.clear();
		if (getPageCount() > 0) {
			View page = adapter.getView(pageIndex, old, this);
			views.put(pageIndex, page);
			addViewInLayout(page, 0, generateDefaultLayoutParams(), true);
			onPageShown(page);
		} else if (old != null) {
			releaseView(old);
		}
		requestLayout();
		invalidate();
	}

	/** The page's view has just been put in place: it takes the zoom. */
	protected void onPageShown(View page) {
		page.setPivotX(focus.x);
		page.setPivotY(focus.y);
		page.setScaleX(scale);
		page.setScaleY(scale);
		if (scale > 1.0f) {
			addHq(page, true, scale, focus.x, focus.y);
		} else {
			removeHq(page);
		}
	}

	/** A sharper picture of the zoomed page is asked for. */
	protected void addHq(View view, boolean source, float scale, int xoffset, int yoffset) {
	}

	protected void removeHq(View view) {
	}

	/** The page's view is no longer shown. */
	protected void releaseView(View view) {
	}

	public View getCurrentView() {
		return getSelectedView();
	}

	public int getCurrentDisplayMode() {
		return displayMode;
	}

	public void changeDisplayMode(int mode) {
		displayMode = mode;
	}

	public float getCurrentScale() {
		return scale;
	}

	/** Zooms the page about the focus point; the duration is how long a running zoom may take. */
	public void setScale(float scale, Point focus, int duration) {
		this.scale = scale;
		this.focus.set(focus.x, focus.y);
		View page = getSelectedView();
		if (page != null) {
			onPageShown(page);
		}
	}

	/** Stops a page's running move. */
	public void abortScroller() {
		View page = getSelectedView();
		if (page != null) {
			page.clearAnimation();
		}
	}

	/** The screen turned: the page is laid out again for its new size. */
	public void setOrientation(int orientation) {
		requestLayout();
	}

	/** The page's clip changed: it is drawn again. */
	public void clipReset() {
		showPage();
	}

	protected void printLog(String msg) {
		LogM.d(getClass().getSimpleName(), msg);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		destroyed = true;
		for (int i = 0; i < views.size(); i++) {
			releaseView(views.valueAt(i));
		}
		recycled = true;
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
		scaleDetector.onTouchEvent(event);
		if (scaleDetector.isInProgress()) {
			moved = true;
			return true;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (down != null) {
				down.recycle();
			}
			down = MotionEvent.obtain(event);
			moved = false;
			return onDown(event);
		case MotionEvent.ACTION_MOVE:
			if (down == null) {
				return true;
			}
			if (!moved && (Math.abs(event.getX() - down.getX()) > touchSlop || Math.abs(event.getY() - down.getY()) > touchSlop)) {
				moved = true;
			}
			return !moved || onScroll(down, event, down.getX() - event.getX(), down.getY() - event.getY());
		case MotionEvent.ACTION_UP:
			if (down == null) {
				return true;
			}
			if (!moved) {
				onSingleTapUp(event);
				return listener == null || onSingleTapConfirmed(event);
			}
			long time = Math.max(event.getEventTime() - down.getEventTime(), 1);
			return onFling(down, event, (event.getX() - down.getX()) * 1000 / time, (event.getY() - down.getY()) * 1000 / time);
		default:
			return super.onTouchEvent(event);
		}
	}

	public boolean onDown(MotionEvent e) {
		return true;
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/** A tap that is no double tap: the page's tap areas decide (onTap). */
	public boolean onSingleTapConfirmed(MotionEvent e) {
		onTap((int) e.getX(), (int) e.getY());
		return true;
	}

	/** The page moved under the finger: the listener hears of it. */
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (listener != null) {
			listener.onDocMotion();
		}
		return true;
	}

	/** In display mode 1 a sideways swipe turns the page: to the left forward, to the right back. */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (displayMode == 1 && Math.abs(velocityX) > Math.abs(velocityY)) {
			if (velocityX < 0) {
				smartMoveForwards();
			} else {
				smartMoveBackwards();
			}
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		setScale(Math.max(1.0f, Math.min(scale * detector.getScaleFactor(), 5.0f)),
				new Point((int) detector.getFocusX(), (int) detector.getFocusY()), 0);
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	/** A tap at this point of the view. */
	protected void onTap(int x, int y) {
	}
}
