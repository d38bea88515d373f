/*
 * RelativeLayout that watches touches passing through it for vertical swipes longer than 64dp and
 * reports their direction to a SwipeListener. Only down and up events are examined; all other
 * events go straight to the default interception.
 */
package com.dangdang.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MyBottomControlView extends RelativeLayout {
    public static ChangeQuickRedirect quickRedirect;
    private SwipeListener listener;
    /**
     * Y of the last ACTION_DOWN. It is kept until the next down, so an up without a fresh down is
     * measured from the old value.
     */
    private float downY = 0.0f;


    public MyBottomControlView(Context context) {
        super(context);
    }

    public MyBottomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBottomControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public final void setListener(SwipeListener swipeListener) {
        this.listener = swipeListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 35641, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (this.listener != null) {
                    float y = motionEvent.getY();
                    // A positive value means the finger moved up. If 64dp is 192 px, a down at 900
                    // and an up at 600 give 300, which exceeds 192, so onSwipe(false) is called.
                    // The reverse swipe calls onSwipe(true).
                    float f = this.downY - y;
                    AppLogger.debug("MyBottomControlView", "dy: " + f);
                    if (f > DensityUtils.dpToPx(getContext(), 64.0f)) {
                        this.listener.onSwipe(false);
                        // Returning true makes the children receive a cancel instead of the up, so
                        // a swipe does not also trigger their clicks.
                        return true;
                    } else if (f < (-DensityUtils.dpToPx(getContext(), 64.0f))) {
                        this.listener.onSwipe(true);
                        return true;
                    }
                }
                break;
        }
        // An IllegalArgumentException from the default interception is swallowed, and the event is
        // left uncaptured.
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public interface SwipeListener {
        void onSwipe(boolean z);
    }

}
