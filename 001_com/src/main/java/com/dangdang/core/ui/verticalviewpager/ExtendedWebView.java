/*
 * A WebView that never intercepts touches meant for its children and can report whether it still
 * has room to scroll vertically. Changes to the over-scroll mode are attempted, and anything
 * thrown while setting one is swallowed. canScrollInDirection compares the current vertical scroll
 * offset with the scrollable range, and a bounce flag changes how the very end of that range
 * counts.
 */
package com.dangdang.core.ui.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ExtendedWebView extends WebView {

	public static ChangeQuickRedirect patchRedirect;
	private boolean bounceEnabled;
	private ExtendedWebViewListener scrollListener;

	public ExtendedWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOverScrollMode(int overScrollMode) {
		if(PatchProxy.proxy(new Object[]{overScrollMode}, this, patchRedirect,false, 24832, new Class[]{int.class},Void.TYPE).isSupported)
			return;
		try {
			super.setOverScrollMode(overScrollMode);
		} catch (Throwable e) {
		}
	}

	/**
	 * Returning false lets each touch pass on to child views and to onTouchEvent instead of being
	 * taken here.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		if(PatchProxy.proxy(new Object[]{l,t,oldl,oldt}, this, patchRedirect,false, 24833,new Class[]{ Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE},Void.TYPE).isSupported)
			return;
		float webViewContentHeight = getContentHeight() * getScale();
		float ScrollYHeight = getHeight() + getScrollY();
		if (Math.abs(webViewContentHeight - ScrollYHeight) == 1 ) {
			if (scrollListener != null) {
				getScrollY();
			}
		}else{
			getScrollY();
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public final boolean canScrollInDirection(int direction) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{direction}, this, patchRedirect,false, 24834, new Class[]{int.class},boolean.class);
		if(result.isSupported)
			return (Boolean)result.result;
		// Range is total content height minus visible height, e.g. 3000 content and 1000 visible
		// give 2000.
		int offset = computeVerticalScrollOffset();
		int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
		// With bounce on, content that exactly fits leaves no room in either direction.
		if (bounceEnabled && range == 0)
			return false;
		// With range 2000, a negative direction and offset 2000 gives false with bounce on but
		// true without it, since offset <= range; any other direction is true once scrolled below
		// the top.
		if (direction < 0)
			return bounceEnabled ? offset < range : offset <= range;
		else
			return offset > 0;
	}

	public interface ExtendedWebViewListener{
	}
}
