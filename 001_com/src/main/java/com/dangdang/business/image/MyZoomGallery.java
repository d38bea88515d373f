/*
 * Gallery whose selected ScalableImageView can be panned by dragging while it is larger than the
 * screen, with the gallery itself scrolling only once an image edge comes into view. A fling moves
 * exactly one item by simulating a D-pad key press. Every method first asks PatchProxy whether a
 * redirect handles the call, and returns that result if so. The constructor stores the screen size
 * that onScroll uses as bounds. onScroll shares the edgeReached flag across successive drag
 * events.
 */
package com.dangdang.business.image;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.dangdang.buy2.widget.ScalableImageView;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MyZoomGallery extends Gallery {
    public static ChangeQuickRedirect changeQuickRedirect;
    ScalableImageView selectedItem;
    /**
     * Set true once a drag scrolls the gallery past an image edge. While it is true, further drags
     * on a zoomed image no longer pan it.
     */
    boolean edgeReached;
    int currentWidth;

    private final float zoomStep = 0.03f;

    private final int duration = 100;
    Handler handler;
    Context context;
    private int screenWidth;

    private int screenHeight;
    Runnable centerRunnable;

    public MyZoomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A Handler created here posts to the looper of the thread that constructs the view.
        handler = new Handler();
        centerRunnable = new ZoomGalleryRunnable(this);
        this.context = context;
        screenWidth = CommonUtils.getScreenWidth(this.context);
        screenHeight = CommonUtils.getScreenHeight(this.context);
        // The touch and selection listeners are installed only when no patch redirect handles this
        // step.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1175, new Class[0], Void.TYPE).isSupported) {
            setOnTouchListener(new GalleryPinchListener(this));
            setOnItemSelectedListener(new GallerySelectionListener(this));
        }
    }

    void postCenterRunnable() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1177, new Class[0], Void.TYPE).isSupported) {
            // Removing before posting keeps at most one pending copy of centerRunnable queued, so
            // bursts of calls run it once.
            this.handler.removeCallbacks(this.centerRunnable);
            this.handler.post(this.centerRunnable);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, 1176, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        View view = getSelectedView();
        if (!(view instanceof ScalableImageView)) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        this.selectedItem = (ScalableImageView) view;
        Rect rect = this.selectedItem.getDrawRect();
        // The drawn size of the image, not the view size, decides whether it overflows the screen.
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;
        // Pan the zoomed image until its edge is reached, then let the gallery scroll
        if (width <= this.screenWidth) {
            if (height > this.screenHeight) {
                this.selectedItem.pan(0.0f, -distanceY);
                return false;
            }
            super.onScroll(e1, e2, distanceX, distanceY);
            return false;
        } else if (distanceX > 0.0f) {
            // A right edge left of the screen width is already visible, so the drag goes to the
            // gallery. For example, a right edge of 1000 on a 1080-pixel screen scrolls the
            // gallery.
            if (rect.right < this.screenWidth) {
                super.onScroll(e1, e2, distanceX, distanceY);
                this.edgeReached = true;
                return false;
            } else if (!this.edgeReached) {
                // The distances are negated so that the image follows the finger.
                this.selectedItem.pan(-distanceX, -distanceY);
                return false;
            } else {
                return false;
            }
        } else if (distanceX < 0.0f) {
            if (rect.left > 0) {
                super.onScroll(e1, e2, distanceX, distanceY);
                this.edgeReached = true;
                return false;
            } else if (!this.edgeReached) {
                this.selectedItem.pan(-distanceX, -distanceY);
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 1179, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Move a single item per fling
        onKeyDown(isScrollingLeft(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        return false;
    }

    public boolean isScrollingLeft(MotionEvent motionevent, MotionEvent motionevent1) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionevent, motionevent1}, this, changeQuickRedirect, false, 1178, new Class[]{MotionEvent.class, MotionEvent.class}, Boolean.TYPE);
        // If either event is null, the result is false, so the fling is treated as a rightward key
        // press.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : motionevent != null && motionevent1 != null && motionevent1.getX() > motionevent.getX();
    }
}
