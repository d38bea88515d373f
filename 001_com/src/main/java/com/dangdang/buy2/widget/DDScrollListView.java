/*
 * A ListView for nesting inside another scrolling view. During a move, it checks whether the list
 * is at its top or past boundaryPosition, and in those cases offers the move to an
 * OnTouchInterceptListener first. onInterceptTouchEvent records where each gesture starts, and
 * onTouchEvent turns each move into a raw-Y delta. A listener that returns true consumes the
 * event, so the list itself does not scroll. Releases and cancels are offered to the listener the
 * same way.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <p>两个listView 嵌套时，在边界位置把滑动交给监听器处理，以改变滑动方向
 * 
 *
 */
public class DDScrollListView extends ListView {
	public static ChangeQuickRedirect patchRedirect;

	private OnTouchInterceptListener touchListener;
	// 交给监听器处理滑动的边界位置
	private int boundaryPosition;
	/**
	 * Raw screen Y of the previous event, used to get the delta for each event. It is updated
	 * before every return from onTouchEvent.
	 */
	private int lastRawY;

	public DDScrollListView(Context context) {
		this(context, null);
	}

	public DDScrollListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DDScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20941, new Class[0],
				Void.TYPE).isSupported) {
			// Styles the list for embedding: no cache colour, dividers, fading edge, fast-scroll
			// bar or selector highlight.
			setCacheColorHint(Color.TRANSPARENT);
			setDividerHeight(0);
			setFadingEdgeLength(0);
			setFastScrollEnabled(false);
			setSelector(android.R.color.transparent);
		}
	}

	/**
	 * 设置触摸监听手势.
	 *
	 */
	public final void setOnTouchInterceptListener(
			OnTouchInterceptListener listener) {
		touchListener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {

		PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 20942,
				new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		final int actionDown = MotionEvent.ACTION_DOWN;
		final int actionMove = MotionEvent.ACTION_MOVE;
		final int actionUp = MotionEvent.ACTION_UP;
		final int actionCancel = MotionEvent.ACTION_CANCEL;

		final int action = event.getAction();

		// Screen coordinates are used so the delta does not shift when this list's own position on
		// screen changes.
		final int rawY = (int) event.getRawY();

		switch (action) {
		case actionMove:
			// 没有子view
			if (getChildCount() == 0)
				return super.onTouchEvent(event);

			// 触点移动的距离
			final int deltaY = rawY - lastRawY;

			// 第一条数据,头部可以显示的程度
			final int top = getChildAt(0).getTop();

			// 获取列表的顶部内边距
			final int listPaddingTop = getListPaddingTop();

			// 获得第一个可见Item的位置,0表示第一个Item
			final int firstVisiblePosition = getFirstVisiblePosition();

			// firstVisiblePosition不小于边界位置、第一条可见数据已到顶部且触点上移
			if ((firstVisiblePosition >= boundaryPosition && top <= listPaddingTop && deltaY < 0) &&

			touchListener.onDragDown(event, deltaY)) {
				lastRawY = rawY;
				return true;
			}

			// firstVisiblePosition不大于边界位置、第一条可见数据顶部已完全显示且触点下移
			if (firstVisiblePosition <= boundaryPosition && top >= listPaddingTop && deltaY > 0 &&

					touchListener.onDragUp(event, deltaY)) {
				lastRawY = rawY;
				return true;
			}
			break;
		case actionDown:
			break;
		case actionUp:
		case actionCancel:
			// When the listener handles the release, ListView never sees the up or cancel event.
			if (touchListener.onTouchRelease(event)) {
				lastRawY = rawY;
				return true;
			}
			break;
		}
		lastRawY = rawY;
		return super.onTouchEvent(event);
	}

	public boolean onInterceptTouchEvent(MotionEvent event) {

		PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 20943,
				new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			// The start point is recorded here because intercept sees the down event before any
			// child does, while onTouchEvent may not get it if a child consumes it.
			lastRawY = (int) event.getRawY();
			break;
		}

		return super.onInterceptTouchEvent(event);
	}

	/**
	 * 对外公布的触屏监听器.
	 *
	 */
	public interface OnTouchInterceptListener {

		/**
		 * 在手指释放时触发该方法，返回true时列表的onTouchEvent直接返回true.
		 * 该方法绑定于onTouchEvent(MotionEvent)方法的ACTION_UP或ACTION_CANCEL事件.
		 * 
		 * @param event onTouchEvent 方法中的MotionEvent实例.
		 * @return 返回true表示已处理该事件.
		 */
		boolean onTouchRelease(MotionEvent event);

		/**
		 * 在列表到达边界位置且触点Y轴位移为负时触发，返回true时列表的onTouchEvent直接返回true.
		 * 
		 * @param event onTouchEvent 方法中的MotionEvent实例.
		 * @param moveDistance 一个负整数，代表触点在Y轴上的位移.
		 * @return 返回true表示已处理该事件.
		 */
		boolean onDragDown(MotionEvent event, int moveDistance);

		/**
		 * 在列表到达边界位置且触点Y轴位移为正时触发，返回true时列表的onTouchEvent直接返回true.
		 * 
		 * @param event onTouchEvent 方法中的MotionEvent实例.
		 * @param moveDistance 一个正整数，代表触点在Y轴上的位移.
		 * @return 返回true表示已处理该事件.
		 */
		boolean onDragUp(MotionEvent event, int moveDistance);
	}
}
