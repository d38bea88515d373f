/*
 * Settles scroll conflicts between this pager and the ancestor three levels up. On down, the pager
 * asks that ancestor not to intercept touches. On each move it keeps that request while horizontal
 * travel is at least vertical travel, and otherwise releases it so the ancestor can take vertical
 * drags.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicViewPager extends ViewPager {
	public static ChangeQuickRedirect patchRedirect;
	private int lastRawX;
	private int lastRawY;
	public MagicViewPager(@NonNull Context context) {
		super(context);
	}

	public MagicViewPager(@NonNull Context context,  @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		//兼容滑动冲突
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ev},this,patchRedirect,false,16781,new Class[]{MotionEvent.class},boolean.class);
		if(result.isSupported){
			return  (Boolean) result.result;
		}
		int rawX = (int) ev.getRawX();
		int rawY = (int) ev.getRawY();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
				lastRawX = rawX;
				lastRawY = rawY;
				break;
			case MotionEvent.ACTION_MOVE:
				int distanceX = Math.abs(rawX - lastRawX);
				int distanceY = Math.abs(rawY - lastRawY);
				// Ties count as horizontal: a step of 10 px by 10 px keeps the request.
				if (distanceX >= distanceY) {
					getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
				}else{
					getParent().getParent().getParent().requestDisallowInterceptTouchEvent(false);
				}
				lastRawX = rawX;
				lastRawY = rawY;
				break;
		}
		// Every event, including UP and CANCEL, still goes through ViewPager's own dispatch after
		// the request is updated.
		boolean b = super.dispatchTouchEvent(ev);

		return b;
	}
}
