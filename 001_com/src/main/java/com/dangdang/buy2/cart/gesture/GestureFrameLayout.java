/*
 * A FrameLayout subclass that FragmentGesture uses as the sheet's content container. Its four
 * constructors mirror FrameLayout's. Both touch hooks return FrameLayout's result unless a Robust
 * patch supplies one.
 */
package com.dangdang.buy2.cart.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GestureFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;

    public GestureFrameLayout(@NonNull Context context) {
        super(context);
    }

    public GestureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This form calls the four-argument FrameLayout constructor, which exists only from API 21 on.
     */
    public GestureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no supporting patch, interception is left entirely to FrameLayout.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 7480, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the view is enabled and ConsumeTouchListener is attached, that listener returns
        // true first, so this method is not reached for those touches.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 7481, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return super.onTouchEvent(event);
    }
}
