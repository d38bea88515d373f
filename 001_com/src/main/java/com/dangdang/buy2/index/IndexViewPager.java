/*
 * ViewPager whose touch interception and touch handling return false when the base ViewPager
 * throws, so an error during a gesture drops that event instead of crashing the app.
 */
package com.dangdang.buy2.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IndexViewPager extends ViewPager {
    public static ChangeQuickRedirect patchRedirect;

    public IndexViewPager(Context context) {
        super(context);
    }

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 15909, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Swallow exceptions thrown by ViewPager's own touch handling
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Throwable unused) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 15910, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Same guard as interception; returning false here after a failed down event also means
        // this pager does not receive the rest of that gesture.
        try {
            return super.onTouchEvent(ev);
        } catch (Throwable unused) {
            return false;
        }
    }
}
