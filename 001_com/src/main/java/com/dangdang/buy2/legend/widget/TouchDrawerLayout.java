/*
 * DrawerLayout whose touch interception can be switched off entirely or narrowed to clearly
 * horizontal drags. With touchEnabled false it still passes events to the base class but never
 * intercepts. With interceptEnabled set, a down event records its position. A later move beyond
 * the system touch slop is then intercepted only when the horizontal distance is more than four
 * times the vertical. Moves within the slop and other actions fall back to the base class.
 * interceptEnabled starts false and touchEnabled true; both change only through their setters.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TouchDrawerLayout extends DrawerLayout {
    public static ChangeQuickRedirect patchRedirect;
    private float downX;
    private float downY;
    private int touchSlop;
    /**
     * Checked before interceptEnabled, so turning it off overrides the drag test.
     */
    boolean touchEnabled = true;
    private boolean interceptEnabled;

    public final void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    public final void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public TouchDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public TouchDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The slop is scaled for the screen density and squared below for the distance test.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 17615, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (touchEnabled) {
            if (interceptEnabled) {
                try {
                    float moveX = event.getX();
                    float moveY = event.getY();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            // Distances are truncated to ints, so sub-pixel movement counts as
                            // zero.
                            int differX = (int) Math.abs(moveX - downX);
                            int differY = (int) Math.abs(moveY - downY);
                            // Squares are compared, so no square root is needed. With touchSlop 8
                            // (64), a move of dx 40 and dy 5 gives 1625 > 64, and 40 > 20
                            // intercepts. With dx 30 and dy 10, 1000 > 64 but 30 > 40 fails, so
                            // false is returned.
                            boolean isClick = (differX * differX + differY * differY) > (touchSlop * touchSlop) ? true : false;
                            if (isClick) {
                                // Past the slop, this test alone decides; the base class is not
                                // consulted for this move.
                                return differX > (differY << 2);
                            }
                            break;
                        case MotionEvent.ACTION_DOWN:
                            // Positions are stored only on down. A move without a preceding down
                            // compares against the last stored values, or 0 before any down.
                            downX = moveX;
                            downY = moveY;
                            break;
                    }
                    return super.onInterceptTouchEvent(event);
                } catch (IllegalArgumentException e) {
                    return false;
                }
            } else {
                return super.onInterceptTouchEvent(event);
            }
        } else {
            // The base class still receives the event, but its answer is discarded and false
            // returned, so this layout never intercepts while touch is disabled.
            super.onInterceptTouchEvent(event);
            return false;
        }
    }
}
