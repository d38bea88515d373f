/*
 * Extends the platform Gallery so that one horizontal drag either pans the selected zoomed image
 * or moves between items. In onScroll, the selected view may be a ScalableImageView whose draw
 * rectangle is wider than the screen. Then the drag pans the image until one of its edges comes
 * inside the screen, after which the gallery itself scrolls and galleryScrolled is set. Flings
 * become one key step through onKeyDown. The constructor wires the touch and selection listeners,
 * plus a Handler that repostUpdateTask uses to requeue updateTask.
 */
package com.dangdang.live.colorSize;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.dangdang.buy2.widget.ScalableImageView;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MyZoomGallery extends Gallery {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Last selected item that onScroll found to be a ScalableImageView; its draw rectangle decides
     * between panning and scrolling.
     */
    ScalableImageView zoomItem;

    /**
     * While true, drags that would otherwise pan the zoomed image are ignored.
     */
    boolean galleryScrolled;
    private final float zoomStep = 0.03f;

    private final int delayMillis = 100;

    int lastSelectedPosition;

    Handler handler;

    Runnable updateTask;

    Context context;

    private int screenWidth;

    public MyZoomGallery(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.handler = new Handler();
        this.updateTask = new GalleryRefreshTask(this);
        this.context = context;
        this.screenWidth = StringUtils.getScreenWidth(this.context);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35148, new Class[0], Void.TYPE).isSupported) {
            setOnTouchListener(new PinchZoomListener(this));
            setOnItemSelectedListener(new GalleryItemSelectedListener(this));
        }
    }

    // Drops any pending run of the update task and posts it again right away
    void repostUpdateTask() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35150, new Class[0], Void.TYPE).isSupported) {
            this.handler.removeCallbacks(this.updateTask);
            this.handler.post(this.updateTask);
        }
    }

    /**
     * Every path here returns false. Items that are not scalable, and images no wider than the
     * screen, fall through to the normal gallery scroll.
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent, motionEvent2, Float.valueOf(distanceX), Float.valueOf(distanceY)}, this, changeQuickRedirect, false, 35149, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        View selectedView = getSelectedView();
        if (!(selectedView instanceof ScalableImageView)) {
            super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
            return false;
        }
        this.zoomItem = (ScalableImageView) selectedView;
        Rect rect = this.zoomItem.getDrawRect();
        if (rect.right - rect.left <= this.screenWidth) {
            super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
            return false;
        } else if (distanceX > 0.0f) {
            if (rect.right < this.screenWidth) {
                super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
                this.galleryScrolled = true;
                return false;
            } else if (this.galleryScrolled) {
                return false;
            } else {
                this.zoomItem.pan(-distanceX, -distanceY);
                return false;
            }
        } else if (distanceX < 0.0f) {
            if (rect.left > 0) {
                super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
                this.galleryScrolled = true;
                return false;
            } else if (this.galleryScrolled) {
                return false;
            } else {
                this.zoomItem.pan(-distanceX, -distanceY);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Steps the selection through onKeyDown with a null event instead of a default fling: 21 when
     * isScrollingLeft holds, otherwise 22.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(velocityX), Float.valueOf(velocityY)}, this, changeQuickRedirect, false, 35152, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        onKeyDown(isScrollingLeft(e1, e2) ? 21 : 22, null);
        return false;
    }

    private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2}, this, changeQuickRedirect, false, 35151, new Class[]{MotionEvent.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (e1 != null && e2 != null && e2.getX() > e1.getX()) {
            return true;
        } else {
            return false;
        }
    }
}
