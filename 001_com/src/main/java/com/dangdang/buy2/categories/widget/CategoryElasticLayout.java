/*
 * Lets the user pull the first child upward once it can scroll no further down, moves the second
 * child by the same offset, and springs both back on release. dispatchTouchEvent feeds selected
 * touch events to a ViewDragHelper that can capture only the first child. The helper's callbacks
 * copy the drag onto the second child. On release they fire OnReleaseListener if the offset passed
 * edgeThreshold, then start a settle animation that computeScroll drives frame by frame. Both
 * children are picked up in onFinishInflate, so they must come from inflation.
 */
package com.dangdang.buy2.categories.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CategoryElasticLayout extends FrameLayout {
    /**
     * Most methods here first ask PatchProxy; when it reports the call as supported, its result is
     * returned (or the method simply returns) and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in setupDragHelper, which each constructor calls.
     */
    ViewDragHelper dragHelper;
    /**
     * First inflated child and the only view the drag helper will capture; it stays null when
     * fewer than two children were inflated.
     */
    View topChild;
    /**
     * Second child; it is never captured itself but gets translationY equal to the first child's
     * top, so it moves in step.
     */
    View bottomChild;
    /**
     * Drag distance in px (80dp) beyond which releasing notifies the release listener.
     */
    int edgeThreshold;
    OnReleaseListener releaseListener;
    /**
     * Y of the last ACTION_DOWN in this view's coordinates; MOVE events subtract it to tell upward
     * (negative) from downward motion.
     */
    private float touchDownY;

    public CategoryElasticLayout(@NonNull Context context) {
        super(context);
        setupDragHelper();
    }

    public CategoryElasticLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupDragHelper();
    }

    public CategoryElasticLayout(@NonNull Context context, @Nullable
            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDragHelper();
    }

    private void setupDragHelper() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Density-dependent, e.g. 80dp is 240px at density 3.0.
        edgeThreshold = CommonUtils.dpToPx(getContext(), 80);
        // Sensitivity 1.0 keeps the platform's default touch slop for starting a drag.
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // androidx.customview.widget.ViewDragHelper.Callback
            public boolean tryCaptureView(@NonNull View view, int i) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, Integer.valueOf(i)}, this, patchRedirect, false, 7966, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
                // Only the first child can be captured; a touch on the second child or on empty
                // space starts no drag.
                return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : view == topChild;
            }

            @Override // androidx.customview.widget.ViewDragHelper.Callback
            public int clampViewPositionVertical(@NonNull View view, int i, int i1) {
                // Returns the proposed top unchanged, so vertical dragging has no bound.
                // Horizontal clamping is not overridden, and the Callback default returns 0, which
                // keeps the view at left 0.
                return i;
            }

            @Override // androidx.customview.widget.ViewDragHelper.Callback
            public void onViewPositionChanged(@NonNull View view, int left, int top, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(left), new Integer(top), new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 7968, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onViewPositionChanged(view, left, top, dx, dy);
                if (bottomChild != null) {
                    // Copies the first child's new top into the second child's translation, during
                    // both dragging and settling; e.g. a drag to top -150 shifts the second child
                    // up 150px.
                    bottomChild.setTranslationY(top);
                }
            }

            @Override // androidx.customview.widget.ViewDragHelper.Callback
            public void onViewReleased(@NonNull View view, float xvel, float yvel) {
                if (PatchProxy.proxy(new Object[]{view, new Float(xvel), new Float(yvel)}, this, patchRedirect, false, 7967, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onViewReleased(view, xvel, yvel);
                float f = 0.0f;
                if (bottomChild != null) {
                    // The release test reads the second child's translation, which mirrors the
                    // first child's top. With no second child the offset counts as 0 and the
                    // listener never fires.
                    f = bottomChild.getTranslationY();
                }
                // At density 2.0 the threshold is 160px: releasing at -200 notifies the listener,
                // at -100 it does not, and because the test is strict, exactly 160 does not.
                if (Math.abs(f) > ((float) edgeThreshold) && releaseListener != null) {
                    releaseListener.onRelease();
                }
                // Either way the first child animates back to (0,0); the animation only advances
                // through continueSettling in computeScroll, and invalidate() starts that loop.
                dragHelper.settleCapturedViewAt(0, 0);
                invalidate();
            }
        });
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFinishInflate();
        // With fewer than two children both fields stay null, so tryCaptureView rejects every
        // view, the MOVE check fails, and the layout acts as a plain FrameLayout; children past
        // the second are ignored.
        if (getChildCount() > 1) {
            topChild = getChildAt(0);
            bottomChild = getChildAt(1);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 7963, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Uses getAction(), not getActionMasked(), so pointer down/up events for extra fingers
        // match none of these cases and go straight to normal dispatch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The helper must see DOWN to pick a capture candidate and record the start point;
                // children still get this DOWN through the super call below.
                touchDownY = event.getY();
                dragHelper.processTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the helper end an active drag and call onViewReleased; children still
                // receive the event below.
                dragHelper.processTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Total finger travel since DOWN, negative while the finger is above where it
                // started.
                float y = event.getY() - touchDownY;
                try {
                    if (y < 0.0f) {
                        PatchProxyResult scrollProxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7964, new Class[0], Boolean.TYPE);
                        // Upward drag while the top child can no longer scroll down: the drag helper takes the gesture
                        if (scrollProxy.isSupported ? ((Boolean) scrollProxy.result).booleanValue() : topChild != null && !topChild.canScrollVertically(1)) {
                            dragHelper.processTouchEvent(event);
                            // After the helper takes the move, children receive the same event
                            // turned into ACTION_CANCEL (3), so any gesture they were tracking,
                            // such as a scroll, stops; returning true claims the event.
                            event.setAction(3);
                            super.dispatchTouchEvent(event);
                            return true;
                        }
                    }
                    break;
                } catch (Exception e) {
                    // An exception from the scroll check falls through to ordinary dispatch of the
                    // MOVE.
                    break;
                }
        }
        // DOWN, UP, CANCEL and moves the helper did not take all still reach the children here.
        return super.dispatchTouchEvent(event);
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts. Dragging is decided in dispatchTouchEvent instead, so children keep
        // getting events through normal dispatch except where that method cancels them.
        return false;
    }

    @Override // android.view.View
    public void computeScroll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.computeScroll();
        // continueSettling(true) returns true while the settle animation has frames left; each
        // invalidate() schedules another computeScroll until the target is reached.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public final void setReleaseListener(OnReleaseListener listener) {
        // May be null; onViewReleased checks for that before calling it.
        this.releaseListener = listener;
    }

    /**
     * Called once for each release whose offset exceeds edgeThreshold, before the spring-back
     * starts.
     */
    public interface OnReleaseListener {
        void onRelease();
    }
}
