/*
 * Pull-to-refresh frame layout that remembers whether a child has asked it not to intercept
 * touches. While that request stands, it sends each event through dispatchTouchEventSupper instead
 * of super.dispatchTouchEvent, which takes the event out of the pull-to-refresh handling. When the
 * gesture ends, both that flag and the horizontal-move setting are reset for the next gesture.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FixScrollerPtrFrameLayout extends PtrClassicFrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written by every call to requestDisallowInterceptTouchEvent, including the reset when a
     * gesture ends, so it always holds the latest request.
     */
    private boolean disallowInterceptTouchEvent = false;

    public FixScrollerPtrFrameLayout(Context context) {
        super(context);
    }

    public FixScrollerPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixScrollerPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The boolean argument is passed to the hook as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{disallowIntercept ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 33222, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is stored before forwarding so that it matches what the superclass has been
        // told.
        disallowInterceptTouchEvent = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 33223, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only a plain ACTION_UP or ACTION_CANCEL resets both settings. The flag is cleared first, so
        // the ending event itself goes through super's pull-to-refresh handling.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            requestDisallowInterceptTouchEvent(false);
            disableWhenHorizontalMove(true);
        }
        // The choice is made per event. If a child sets the flag mid-gesture, the rest of that
        // gesture, up to its up or cancel, bypasses super's handling.
        return disallowInterceptTouchEvent ? dispatchTouchEventSupper(e) : super.dispatchTouchEvent(e);
    }
}
