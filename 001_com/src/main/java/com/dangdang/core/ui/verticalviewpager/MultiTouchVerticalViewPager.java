/*
 * A VerticalViewPager that remembers whether it last asked its parent not to intercept touches,
 * and uses this during multi-finger gestures. Single-finger events, or any event while no such
 * request is active, go through normal dispatch. Otherwise the request is lifted for one dispatch
 * and then restored. Any exception thrown during dispatch becomes a false result instead of
 * propagating.
 */
package com.dangdang.core.ui.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @Description 多指状态下解决viewpager滚动不流畅的问题
 */

public class MultiTouchVerticalViewPager extends VerticalViewPager {

    public static ChangeQuickRedirect patchRedirect;

    private boolean disallowInterceptRequested = false; // 用于记录是否disallowIntercept了父view的拦截

    public MultiTouchVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param disallowIntercept 是否禁止父view拦截
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if(PatchProxy.proxy(new Object[]{disallowIntercept ? (byte) 1 : (byte) 0}, this, patchRedirect,false, 24835, new Class[]{boolean.class},Void.TYPE).isSupported)
            return;

        // Recorded before passing the request up, so dispatchTouchEvent can tell whether the block
        // is active.
        disallowInterceptRequested = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect,false, 24836, new Class[]{MotionEvent.class},boolean.class);
        if(result.isSupported)
            return (Boolean)result.result;

        try {
            if (ev.getPointerCount() <= 1 ||
                    !disallowInterceptRequested) {
                return super.dispatchTouchEvent(ev);
            }
        }
        catch (Exception e){
            return false;
        }
        try {
            // Both calls go through this override, so the flag is false during dispatch and true
            // again afterwards; if dispatch throws, the restoring call is skipped and the flag
            // stays false.
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } catch (Exception ex) {
            return false;
        }
    }

}
