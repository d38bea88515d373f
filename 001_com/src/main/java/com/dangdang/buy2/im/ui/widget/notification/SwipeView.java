/*
 * Lets the user drag its single inflated child sideways with a ViewDragHelper, flanked by two
 * blank views that are added on inflate and can also be captured. Touch events reach the helper
 * through onInterceptTouchEvent and onTouchEvent. Its callback clamps positions, shifts the
 * companion views by the same dx, and on release settles the content fully left, fully right, or
 * back to 0. Settling to a side calls the SwipeListener as soon as the slide starts. Sizes are
 * taken in onSizeChanged and used by onLayout and the callback, so the content child must be
 * measured first.
 */
package com.dangdang.buy2.im.ui.widget.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 自定义可左右侧滑的前景View
 */
public class SwipeView extends FrameLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
	private ViewDragHelper dragHelper;
	/**
	 * The layout's first child, picked in onFinishInflate, so the layout must give this view at
	 * least one child.
	 */
	View contentView;
	View rightView;
	View leftView;
	/**
	 * Position of the previous touch event, used to judge the direction of the next move.
	 */
	private int lastX;
	private int lastY;
	int contentWidth;
	int contentHeight;
	/**
	 * Both limits equal the content width after onSizeChanged, and they are 0 before it runs.
	 */
	int rightSwipeLimit;
	int leftSwipeLimit;
	private int swipeWidth;
	int contentHeightCopy;
	int contentHeightBackup;


	public SwipeView(Context context) {
		super(context);
		init();
	}

	public SwipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SwipeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13059, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// create needs dragCallback, which as a field initializer is assigned before the
		// constructor body calls init.
		dragHelper = ViewDragHelper.create(this, dragCallback);
	}

	private ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{child, pointerId}, this, changeQuickRedirect, false, 13069, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
			if (result.isSupported) {
				return (Boolean) result.result;
			}
			// Any of the three children may be dragged, and dragging one moves the content or the
			// side views along in onViewPositionChanged.
			return child == contentView || child == rightView ||child == leftView;
		}

		@Override
		public void onViewCaptured(View capturedChild, int activePointerId) {
			if (PatchProxy.proxy(new Object[]{capturedChild, new Integer(activePointerId)}, this, changeQuickRedirect, false, 13070, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
			super.onViewCaptured(capturedChild, activePointerId);
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{child, new Integer(left), new Integer(dx)}, this, changeQuickRedirect, false, 13071, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
			if (result.isSupported) {
				return (Integer) result.result;
			}
			// The content's left is held within -leftSwipeLimit to rightSwipeLimit: with a 300 px
			// content, a left of 350 becomes 300 and -400 becomes -300. No vertical clamp is
			// overridden, and the base callback returns 0, so drags stay at top 0.
			if (child == contentView) {
				if(left > rightSwipeLimit)
					left = rightSwipeLimit;
				if(left < -leftSwipeLimit)
					left = -leftSwipeLimit;
			} else if (child == rightView){
				// With both limits equal to the content width this lower bound is 0, and there is
				// no upper bound.
				if (left < contentWidth - leftSwipeLimit) {
					left = contentWidth - leftSwipeLimit;
				}
			} else if (child == leftView){
				// With both limits equal to the content width this upper bound is 0, and there is
				// no lower bound.
				if (left > contentWidth - rightSwipeLimit) {
					left = contentWidth - rightSwipeLimit;
				}
			}
			return left;
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			// A non-zero range lets the helper start horizontal drags even over clickable
			// children, and here it is the full content width.
			return leftSwipeLimit;
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top,
										  int dx, int dy) {
			if (PatchProxy.proxy(new Object[]{changedView, new Integer(left), new Integer(top), new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 13072, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
			super.onViewPositionChanged(changedView, left, top, dx, dy);
			// Moving the content shifts both side views by the same dx, keeping their top at 0 and
			// their bottoms unchanged.
			if (changedView == contentView) {
				rightView
						.layout(rightView.getLeft() + dx, 0,
								rightView.getRight() + dx, rightView.getBottom());
				leftView.layout(leftView.getLeft() + dx, 0,
						leftView.getRight() + dx, leftView.getBottom());
			} else if(changedView == rightView){
				contentView.layout(contentView.getLeft()+ dx, 0,
						contentView.getRight() + dx,
						contentView.getBottom());
			} else if(changedView == leftView){
				contentView.layout(contentView.getLeft()+ dx, 0,
						contentView.getRight() + dx,
						contentView.getBottom());
			}

		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			if (PatchProxy.proxy(new Object[]{releasedChild, new Float(xvel), new Float(yvel)}, this, changeQuickRedirect, false, 13073, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
				return;
			}
			super.onViewReleased(releasedChild, xvel, yvel);
			// A fling faster than 500 px/s settles toward its own direction, whatever the current
			// position.
			if (Math.abs(xvel) > 500) {
				if (xvel > 0) {
					slideToRight();
				} else {
					slideToLeft();
				}
				return;
			}

			// Otherwise the content must pass two thirds of leftSwipeLimit, which also serves as
			// the right threshold: with 300, (-300 << 1) / 3 = -200, so -201 slides left, 201
			// slides right, and anything from -200 to 200 resets.
			if (contentView.getLeft() < (-leftSwipeLimit << 1) / 3) {
				slideToLeft();
			} else if (contentView.getLeft() > (leftSwipeLimit << 1) / 3) {
				slideToRight();
			} else {
				resetPosition();
			}
		}
	};

	public final void slideToLeft() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13060, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The settle only begins here, and computeScroll advances it frame by frame.
		dragHelper.smoothSlideViewTo(contentView, -leftSwipeLimit, 0);
		ViewCompat.postInvalidateOnAnimation(this);
		// The listener fires when the slide starts, not when it ends, so a dismissal can begin
		// mid-animation.
		if(listener != null){
			listener.onSwiped();
		}
	}

	public final void slideToRight() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13061, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		dragHelper.smoothSlideViewTo(contentView, rightSwipeLimit, 0);
		ViewCompat.postInvalidateOnAnimation(this);
		if(listener != null){
			listener.onSwiped();
		}
	}

	public final void resetPosition() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13062, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Returns the content to 0 without notifying the listener.
		dragHelper.smoothSlideViewTo(contentView, 0, 0);
		ViewCompat.postInvalidateOnAnimation(this);
	}

	@Override
	public void computeScroll() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13063, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.computeScroll();
		// continueSettling moves the view one step and returns true while settling, and posting
		// another frame keeps the loop going until it returns false.
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 13064, new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// The helper takes the gesture from the children once it sees a drag it can capture.
		return dragHelper.shouldInterceptTouchEvent(ev);
	}


	@Override
	public boolean onTouchEvent(MotionEvent e) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13065, new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		final int x = (int) e.getX();
		final int y = (int) e.getY();
		int action = e.getAction();
		switch(action) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				int deltaX = x - lastX;
				int deltaY = y - lastY;
				// A mostly horizontal move stops ancestors from intercepting, so a scrolling
				// parent cannot take the swipe. lastX and lastY hold the previous event, so on the
				// first move they are the down point.
				if (Math.abs(deltaX) > Math.abs(deltaY)) {
					requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_UP:
				break;
		}
		lastX = x;
		lastY = y;
		// Every event is fed to the helper, which performs the capture and the drag, and returning
		// true keeps later events of the gesture coming here.
		dragHelper.processTouchEvent(e);
		return true;
	}

	@Override
	public void onFinishInflate() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13066, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onFinishInflate();
		// leftView goes in at index 0 and rightView last, so the content ends at index 1 and is
		// drawn between them.
		contentView = getChildAt(0);
		rightView = new View(getContext());
		leftView = new View(getContext());
		this.addView(leftView, 0);
		this.addView(rightView);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 13067, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onSizeChanged(w, h, oldw, oldh);
		// The content's measured size is used, not w and h, and swipeWidth and both limits all
		// equal the content width, for example 300 each for a 300 px wide child.
		contentWidth = contentView.getMeasuredWidth();
		contentHeight = contentView.getMeasuredHeight();
		swipeWidth = contentWidth;
		leftSwipeLimit = swipeWidth;
		contentHeightBackup = contentHeight;
		rightSwipeLimit = contentWidth;
		contentHeightCopy = contentHeight;
	}


	@Override
	public void onLayout(boolean changed, int left, int top, int right,
							int bottom) {
		if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 13068, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onLayout(changed, left, top, right, bottom);
		// Each layout pass puts the content back at 0, undoing any drag offset. With width 300,
		// rightView spans 300 to 600 and leftView spans -300 to 300.
		contentView.layout(0, 0, contentWidth, contentHeight);
		rightView.layout(contentWidth, 0, contentWidth + swipeWidth, contentHeight);
		leftView.layout(-swipeWidth, 0, contentWidth, contentHeight);
	}
	/**
	 * Set through setSwipeListener, and while null, swipes settle without any callback.
	 */
	private SwipeListener listener;
	public final void setSwipeListener(SwipeListener l){
		this.listener = l;
	}

	public interface SwipeListener {
		void onSwiped();
	}
}
