/*
 * ViewPager whose swiping and scrolling hinge on the swipeEnabled flag. When the flag is false,
 * onTouchEvent and onInterceptTouchEvent return false so gestures reach children and parents, and
 * scrollTo calls are dropped so the pages stay still. When it is true, every override defers to
 * ViewPager. The setCurrentItem overrides only add the PatchProxy check before delegating.
 */
package com.dangdang.buy2.im.ui.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class EmojiPager extends ViewPager
{
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Starts true, which makes every override behave like the plain ViewPager.
	 */
	private boolean swipeEnabled = true;
	
	public EmojiPager(Context context, AttributeSet attributeset)
	{
		super(context, attributeset);
	}

	public EmojiPager(Context context)
	{
		super(context);
	}

	public void scrollTo(int x, int y)
	{
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{x, y}, this, patchRedirect, false, 12729, new Class[]{int.class, int.class}, Void.TYPE);
		if (patchProxyResult.isSupported) {

			return;
		}
		
		// ViewPager moves its pages through scrollTo, so dropping the call keeps the visible page
		// fixed even when setCurrentItem changes the current item.
		if (swipeEnabled){
			super.scrollTo(x, y);
		}
	}
	
	public boolean onTouchEvent(MotionEvent ev)
	{
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 12730, new Class[]{MotionEvent.class}, boolean.class);
		if (patchProxyResult.isSupported) {
			return ((boolean) patchProxyResult.result);
		}
		
		// Returning false means the pager does not consume the gesture, so it can be handled
		// further up the view tree.
		if (swipeEnabled){
				return super.onTouchEvent(ev);
		}else
			return false;
	}
	
	public void setCurrentItem(int item, boolean smoothScroll)
	{
		// The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{item, smoothScroll ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 12731, new Class[]{int.class, boolean.class}, Void.TYPE);
		if (patchProxyResult.isSupported) {
			return;
		}
		super.setCurrentItem(item, smoothScroll);
	}
	
	public void setCurrentItem(int item)
	{
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 12732, new Class[]{int.class}, Void.TYPE);
		if (patchProxyResult.isSupported) {
			return;
		}
		super.setCurrentItem(item);
	}
	
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 12733, new Class[]{MotionEvent.class}, boolean.class);
		if (patchProxyResult.isSupported) {
			return ((boolean) patchProxyResult.result);
		}
		
		// Returning false leaves touches to the child views, such as the emoji grids, while
		// swiping is off.
		if (swipeEnabled) 
			return super.onInterceptTouchEvent(ev);
		else
			return false;
    }

}
