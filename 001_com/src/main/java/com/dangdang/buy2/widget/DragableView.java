/*
 * A vertical LinearLayout the user can drag sideways: touch events go through a GestureDetector
 * whose listener turns each scroll step into scrollBy on this layout, within fixed limits. When
 * the finger lifts or the gesture is cancelled, onTouchEvent either snaps the content back to 0
 * or, if scrollX is at or below -200, tells the OnDragListener that the view was dragged open and
 * leaves it where it is.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DragableView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public interface OnDragListener{
        /**
         * Runs on a release past the open threshold. The view is not scrolled back in that case.
         */
        void onDragOpen();
    }
    private OnDragListener dragListener;
    private GestureDetector gestureDetector;
    private DragGestureListener gestureListener;
    public DragableView(Context context) {
        this(context, null);
    }

    public DragableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hook is checked after super, so a patch can replace all of the setup below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        gestureListener = new DragGestureListener();
        gestureDetector = new GestureDetector(gestureListener);
        // Long press is turned off so that holding still before moving still lets onScroll fire.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public final void setOnDragListener(OnDragListener dragListener){
        this.dragListener = dragListener;
    }


    final class DragGestureListener implements GestureDetector.OnGestureListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean onDown(MotionEvent e) {
            // Returning true makes the detector report ACTION_DOWN as handled, so the view keeps
            // receiving the rest of the gesture.
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                     float velocityY) {
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent event) {

        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                      float distanceY) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, 20963, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }

            int scrollX = DragableView.this.getScrollX();
            // distanceX is the last x minus the current x, so a positive value means the finger
            // moved left. Left movement stops once scrollX reaches 20 and right movement once it
            // reaches -420. The check comes before scrolling, so one step can pass a limit, e.g.
            // scrollX 15 plus a 10 px step ends at 25.
            if (distanceX >= 0){
                if (scrollX >= 20){
                    return true;
                }
            }else{
                if (scrollX <= -420){
                    return true;
                }
            }
            DragableView.this.scrollBy((int)distanceX, 0);
            return true;
        }

        @Override
        public final void onShowPress(MotionEvent e) {

        }

        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20961, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        int action = event.getAction();
        // The detector sees every event first, so its onScroll steps are applied before any
        // release handling.
        boolean result = gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL){
            int scrollX = getScrollX();
            // A patch for the release step can take over here, and the detector's result is still
            // returned.
            if (PatchProxy.proxy(new Object[]{new Integer(scrollX)}, this, changeQuickRedirect, false, 20962, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return result;
            }

            // A scrollX at or above 0, or between 0 and -200, snaps back to 0. E.g. a drag that
            // leaves scrollX at -250 fires onDragOpen and the view stays at -250.
            if (scrollX >= 0){
                scrollTo(0, 0);
            }else if (scrollX <= -200){
                if (dragListener != null){
                    dragListener.onDragOpen();
                }
            }else if (scrollX < 0 && scrollX > -200){
                scrollTo(0, 0);
            }
        }
        return result;
    }
}
