// Stand-in for the support library's MotionEventCompat (its served AAR, com.android.support:support-compat,
// can't stand beside androidx.core: aapt refuses their clashing attrs), as
// the waterfall grid library (com.etsy.android.grid) calls it: the framework's own MotionEvent methods.
package android.support.v4.view;

import android.view.MotionEvent;

public class MotionEventCompat {

    public static int findPointerIndex(MotionEvent event, int pointerId) {
        return event.findPointerIndex(pointerId);
    }

    public static int getPointerId(MotionEvent event, int pointerIndex) {
        return event.getPointerId(pointerIndex);
    }

    public static float getY(MotionEvent event, int pointerIndex) {
        return event.getY(pointerIndex);
    }
}
