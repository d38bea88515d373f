/*
 * Interprets gestures on a WindowTopView so it can be pushed sideways off to either side, or
 * tapped to expand. The callbacks share state through the view. flagged marks a gesture that has
 * scrolled, scrollX holds the drag offset, and rootView's alpha fades with that offset.
 * WindowTopTouchListener reads flagged on release, and onFling hands the remaining motion to the
 * view's scroller. onScroll is the only callback that sets flagged; every other one clears it.
 */
package com.dangdang.buy2.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dangdang.buy2.receiver.TopWindowNotifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 手势监听器
 */
public final class WindowTopGestureListener extends GestureDetector.SimpleOnGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view whose flagged (dragging) state, scroll offset and fade alpha these callbacks drive.
     */
    final WindowTopView topView;

    WindowTopGestureListener(WindowTopView view) {
        this.topView = view;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26166, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // A tap up clears any drag state, then asks the listener, if set, to expand with the
        // view's context.
        if (topView.flagged) {
            topView.flagged = false;
        }
        if (topView.listener != null) {
            topView.listener.onExpand(topView.getContext());
        }
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26167, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Show press fires while a finger rests without moving, so no drag is in progress and
        // flagged is reset.
        if (topView.flagged) {
            topView.flagged = false;
        }
    }

    /**
     * Any scroll sets flagged, which the touch listener checks on ACTION_UP to decide whether
     * to snap the view off screen.
     */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(distanceX), Float.valueOf(distanceY)}, this, changeQuickRedirect, false, 26168, new Class[]{MotionEvent.class, MotionEvent.class,
                Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (!topView.flagged) {
            topView.flagged = true;
        }
        // distanceX is the previous x minus the current x, so a leftward drag gives a positive
        // value and a positive scrollX, shifting the content left.
        topView.scrollBy((int) distanceX, 0);
        // Alpha falls twice as fast as the offset grows. With width 1000 and scrollX -250, alpha
        // is 1 - 0.25 * 2 = 0.5, and it reaches 0 at half the width.
        topView.rootView.setAlpha(1.0f - (((float) Math.abs(topView.getScrollX()) / topView.getWidth()) * 2.0f));
        topView.postInvalidate();
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26169, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A long press ends any drag, so the touch listener does not treat the later release as a
        // swipe.
        topView.flagged = false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(velocityX), Float.valueOf(velocityY)}, this, changeQuickRedirect, false, 26170, new Class[]{MotionEvent.class, MotionEvent.class,
                Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        topView.flagged = false;
        // 按原方向比例把速度限制在最大速度以内
        float k = velocityY == 0.0f ? 0.0f : velocityX / velocityY;
        // cMax is 3000 or the view's maxFlingVelocity, whichever is smaller. For example, vx 6000
        // and vy 2000 give k = 3, so the first clamp sets vx to 3000 and vy to 1000.
        int cMax = 3000;
        if (topView.maxFlingVelocity < 3000) {
            cMax = topView.maxFlingVelocity;
        }
        if (velocityX > cMax) {
            velocityY = cMax / k;
            velocityX = cMax;
        }
        if (velocityY > cMax) {
            velocityX = cMax * k;
            velocityY = cMax;
        }
        if (velocityX < (-cMax)) {
            velocityY = (-cMax) / k;
            velocityX = -cMax;
        }
        if (velocityY < (-cMax)) {
            velocityX = (-cMax) * k;
            velocityY = -cMax;
        }
        // An x velocity strictly within plus or minus minFlingVelocity is set to zero, so no
        // scroll starts for a slow fling.
        if (velocityX > (-topView.minFlingVelocity) && velocityX < topView.minFlingVelocity) {
            velocityX = 0.0f;
        }
        if (velocityY > (-topView.minFlingVelocity)) {
            int i = topView.minFlingVelocity;
        }
        // A leftward fling (negative vx) animates the offset to +width, and a rightward one
        // animates it to -width. For example, width 1000, curX 200 and vx -4000 start a scroll
        // with dx 800.
        int curX = topView.getScrollX();
        if (velocityX < 0.0f) {
            topView.scroller.startScroll(curX, 0, topView.getWidth() - curX, 0);
        } else if (velocityX > 0.0f) {
            topView.scroller.startScroll(curX, 0, -topView.getWidth() - curX, 0);
        }
        return true;
    }

    /**
     * Returning true makes the touch listener consume ACTION_DOWN; without that the view gets no
     * further events of the gesture. Every touch down is also sent to TopWindowNotifier.
     */
    @Override
    public final boolean onDown(MotionEvent e) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26171, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        topView.flagged = false;
        TopWindowNotifier.getInstance().notifyTouchDown();
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26172, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // A confirmed single tap only clears the drag flag, since onSingleTapUp has already called
        // onExpand.
        if (topView.flagged) {
            topView.flagged = false;
        }
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26173, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (topView.flagged) {
            topView.flagged = false;
        }
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26174, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // A double tap clears the drag flag and calls onExpand the same way a tap up does.
        if (topView.flagged) {
            topView.flagged = false;
        }
        if (topView.listener != null) {
            topView.listener.onExpand(topView.getContext());
        }
        return true;
    }
}
