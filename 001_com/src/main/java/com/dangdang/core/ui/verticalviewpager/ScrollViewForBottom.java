/*
 * A ScrollView subclass with both standard attribute-set constructors, a scroll-change hook and a
 * listener interface that has no methods. Each scroll change is passed to ScrollView's own
 * handling first, unless the hot-patch redirect takes the call over.
 */
package com.dangdang.core.ui.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScrollViewForBottom extends ScrollView {
	public static ChangeQuickRedirect patchRedirect;
	private ScrollViewForBottomListener scrollListener;

	private boolean touchEnabled = false;

	/**
	 * It declares no methods, so any class can implement it without adding code.
	 */
	public interface ScrollViewForBottomListener {
	}

	public ScrollViewForBottom(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollViewForBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	float touchStartX = 0F;
	float touchStartY = 0F;

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		if(PatchProxy.proxy(new Object[]{l,t,oldl,oldt}, this, patchRedirect,false, 24856, new Class[]{Integer.TYPE,Integer.TYPE,Integer.TYPE,Integer.TYPE},Void.TYPE).isSupported)
			return;
		// Called before anything else so ScrollView's own scroll bookkeeping always runs.
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			int height = getHeight();
			int range = computeVerticalScrollRange();
		}
	}

}
