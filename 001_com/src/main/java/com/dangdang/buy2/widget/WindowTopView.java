/*
 * Banner-style view that shows an icon, title and message from the window_top layout and can be
 * scrolled sideways out of sight. Touches are handed to WindowTopTouchListener and gestures to
 * WindowTopGestureListener, each built with this view. The scroller, fling limits, rootView,
 * listener and flagged are package-visible fields. computeScroll advances the scroller, shifts the
 * content horizontally, fades it with distance, and calls listener.onDismiss when the scroller
 * finishes.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WindowTopView extends LinearLayout {
	public static ChangeQuickRedirect changeRedirect;
	private ImageView iconView;
	private TextView titleView;
	private TextView messageView;
	private LinearLayout contentLayout;
	GestureDetectorCompat gestureDetector;
	Scroller scroller;
	int minFlingVelocity, maxFlingVelocity;
	View rootView;
	WindowTopListener listener;
	boolean flagged = false;

	public WindowTopView(Context context) {
		super(context);
		init(context);
	}

	public WindowTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 22188, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		// Both fling limits come from ViewConfiguration and are already scaled for screen density.
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		// gestureListener is declared further down, but field initializers run before the
		// constructor body calls init, so it is already set here.
		gestureDetector = new GestureDetectorCompat(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(true);

		setBackgroundResource(R.color.result_view);
		// Inflating with this as the root attaches the layout to this view and returns this view,
		// so rootView is the view itself and setAlpha on it fades everything.
		rootView = LayoutInflater.from(context).inflate(R.layout.window_top, this);
		iconView = (ImageView) rootView.findViewById(R.id.iv_window_top_icon);
		contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_window_top);
		titleView = (TextView) rootView.findViewById(R.id.tv_window_top_title);
		messageView = (TextView) rootView.findViewById(R.id.tv_window_top_message);
		// When the notch preference holds the string "true", the content is pushed down by the
		// status bar height plus 5 dp so it sits below the status bar.
		if("true".equals(AppPreferences.getNotchScreen(context))){
			contentLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(context) + CommonUtils.dpToPx(context,5), 0, 0);
		}

		setOnTouchListener(new WindowTopTouchListener(this));

	}

	@Override
	public void computeScroll() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22189, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.computeScroll();
		// This is true only while the scroller is still running, so the move, fade and dismiss
		// check happen only during a scroll.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			// Opacity falls twice as fast as the offset grows. For example, with a width of 1000,
			// a scrollX of 250 or -250 gives alpha 0.5 and 500 gives 0.
			rootView.setAlpha(1 - 2 * ((float) Math.abs(getScrollX()) / getWidth()));
			postInvalidate();
			// isFinished becomes true on the last computed step, so onDismiss fires once at the
			// end of each scroll, wherever the scroll stopped.
			if (scroller.isFinished() && listener != null) {
				listener.onDismiss(getContext());
			}
		}
	}

	public final void resetIcon() {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(R.drawable.icon)}, this, changeRedirect, false, 22190, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		iconView.setImageResource(R.drawable.icon);
	}

	public final void setIcon(Bitmap icon) {
		if (PatchProxy.proxy(new Object[]{icon}, this, changeRedirect, false, 22191, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
			return;
		}
		iconView.setImageBitmap(icon);
	}

	public final void setTitle(String title) {
		if (PatchProxy.proxy(new Object[]{title}, this, changeRedirect, false, 22192, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		titleView.setText(title);
	}

	public final void setMessage(String message) {
		if (PatchProxy.proxy(new Object[]{message}, this, changeRedirect, false, 22193, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		messageView.setText(message);
	}

	private GestureDetector.SimpleOnGestureListener gestureListener = new WindowTopGestureListener(this);

	public final void setListener(WindowTopListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Host callback; computeScroll calls onDismiss with this view's context.
	 */
	public static interface WindowTopListener {
		void onExpand(Context context);
		void onDismiss(Context context);
	}
}
