/*
 * A ViewPager whose paging can be switched off at runtime, and which leaves drags over a
 * ManualSlideProgressBar child to that child instead of turning them into page swipes.
 */
package com.dangdang.business.photoshop.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.widget.ManualSlideProgressBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PhotoShopViewPager extends ViewPager {
    public static ChangeQuickRedirect patchRedirect;
	public PhotoShopViewPager(Context context) {
		super(context);
	}
 
	public PhotoShopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * Read on every touch event and set through setSwipeEnabled; it must not be null, because the
	 * check unboxes it.
	 */
	private Boolean swipeEnabled = true;
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{ev},this,patchRedirect,false,1950,new Class[]{MotionEvent.class},Boolean.TYPE);
        if(patchProxyResult.isSupported){
            return (boolean)patchProxyResult.result;
        }
		// When disabled, the event is reported as consumed without reaching the pager's own
		// handling, so the page stays put.
		if (!swipeEnabled)
			return true;
		return super.onTouchEvent(ev);
	}
 
	final public void setSwipeEnabled(Boolean value) {
		swipeEnabled = value;
	}
 
	// 加入了对ManualSlideProgressBar的兼容，避免手势冲突
	@Override
	public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{v,checkV ? (byte) 1 : (byte) 0,dx,x,y},this,patchRedirect,false,1951,new Class[]{View.class,Boolean.TYPE,Integer.TYPE,Integer.TYPE,Integer.TYPE},Boolean.TYPE);
        if(patchProxyResult.isSupported){
            return (boolean)patchProxyResult.result;
        }
		// Returning true tells the pager this child can scroll by dx, so the pager leaves the drag
		// to it; v != this keeps the pager itself on the default check.
		if (v != this && v instanceof ManualSlideProgressBar) {
			return true;
		}
		return super.canScroll(v, checkV, dx, x, y);
	}
}
