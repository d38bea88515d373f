/*
 * Vertical pager that keeps receiving multi-finger gestures even after a child has asked it not to
 * intercept touches. It records the disallow flag from requestDisallowInterceptTouchEvent, and
 * dispatchTouchEvent clears that flag around the dispatch of any event with two or more pointers,
 * then sets it again. Exceptions thrown by the base pager while dispatching or intercepting are
 * caught and turned into fixed results.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dangdang.core.ui.verticalviewpager.VerticalViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicMultiTouchVerticalViewPager
        extends VerticalViewPager {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Mirrors the last value passed to requestDisallowInterceptTouchEvent, including the temporary
     * values set by dispatchTouchEvent.
     */
    private boolean disallowIntercept = false;

    public MagicMultiTouchVerticalViewPager(Context context) {
        super(context);
    }

    public MagicMultiTouchVerticalViewPager(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (PatchProxy.proxy(new Object[]{disallowIntercept ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 19678, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.disallowIntercept = disallowIntercept;
        // The base call also sets the ViewGroup flag and forwards the request up the parent chain.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Object[] obj = new Object[]{motionEvent};
        PatchProxyResult proxy = PatchProxy.proxy(obj, this, quickRedirect, false, 19679, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            if (motionEvent.getPointerCount() <= 1 || !this.disallowIntercept) {
                return super.dispatchTouchEvent(motionEvent);
            }
            // Multi-touch while interception is disallowed: let the pager see the event, then restore the flag
            try {
                requestDisallowInterceptTouchEvent(false);
                boolean handled = super.dispatchTouchEvent(motionEvent);
                requestDisallowInterceptTouchEvent(true);
                return handled;
            } catch (Exception e) {
                requestDisallowInterceptTouchEvent(true);
                return false;
            }
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Object[] obj = new Object[]{motionEvent};
        PatchProxyResult proxy = PatchProxy.proxy(obj, this, quickRedirect, false, 19680, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (Exception e) {
            // An exception here makes the pager claim the gesture.
            return true;
        }
    }
}
