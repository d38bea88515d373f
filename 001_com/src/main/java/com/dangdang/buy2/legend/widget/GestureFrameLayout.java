/*
 * A FrameLayout that records where each touch starts and, on release, takes the event from its
 * children when the gesture was mostly horizontal and long enough. Tracking happens only while the
 * listener field is non-null; otherwise every call goes straight to FrameLayout's own
 * interception.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 手势的FrameLayout
 */
public class GestureFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on ACTION_DOWN and read on ACTION_UP, so they hold the start of the latest gesture.
     */
    private float startX,startY;
    private float offsetX;
    private float offsetY;
    private GestureListener listener;

    /**
     * There is no single-argument constructor; callers in code pass an AttributeSet, which may be
     * null.
     */
    public GestureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17480, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (listener != null)  {
            switch (event.getAction())  {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: down at (100, 50), up at (350, 90) gives offsetX 250 and offsetY
                    // 40; horizontal movement wins and 350 - 100 = 250 exceeds 200, so the event
                    // is intercepted and children receive ACTION_CANCEL instead of the up.
                    offsetX = event.getX() - startX;
                    offsetY = event.getY() - startY;
                    // Y坐标上的移动超过X坐标上的移动时不拦截
                    if (Math.abs(offsetY) > Math.abs(offsetX)) {
                        return false;
                    } else {
                        // 右滑
                        if (event.getX() - startX > 200) {
                            return true;
                        } else if (startX - getX() > 200) {
                            // 左滑
                            return true;
                        }
                    }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Declares no methods, so in this class the listener field acts only as an on/off switch for
     * the checks above.
     */
    public interface GestureListener {

    }
}
