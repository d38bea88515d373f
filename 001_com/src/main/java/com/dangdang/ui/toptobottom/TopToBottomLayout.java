/*
 * Lays out a toolbar child and a panel child that the user can drag vertically, with the panel's
 * bottom edge pinned to the toolbar's top while the toolbar moves between the top and bottom of
 * this layout. Both child ids come from attributes and are resolved in onFinishInflate; onLayout
 * places the toolbar at panelTop, the panel above it and every other child below it. Touch events
 * feed a ViewDragHelper whose callback clamps the toolbar, moves the panel and records
 * slideOffset. On release the callback either reports a short, quick touch to PanelClickListener
 * or settles the toolbar at the top or bottom, and computeScroll keeps the settle animating.
 * panelTop and slideRange are the state shared between layout and the callback.
 */
package com.dangdang.ui.toptobottom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.dangdang.buy2.widget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TopToBottomLayout extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved in onFinishInflate; onLayout and the drag callback dereference it, so a Toolbar
     * child with toolbarId must exist.
     */
    private Toolbar toolbar;

    /**
     * -1 when the attribute is absent.
     */
    private int toolbarId;

    private int panelId;

    private View panel;

    private final ViewDragHelper dragHelper;

    /**
     * panelTop divided by slideRange: 0 with the toolbar at the top, 1 at the bottom; read on
     * release to choose a direction.
     */
    private float slideOffset;
    /**
     * Lowest top the toolbar can reach, layout height minus toolbar height, recomputed on each
     * layout.
     */
    private int slideRange;
    /**
     * Current toolbar top; the drag callback writes it and onLayout reads it, so a relayout keeps
     * the dragged position.
     */
    private int panelTop;
    /**
     * Holds this layout's measured height, assigned in onLayout and used as the panel's height
     * when the drag callback moves it.
     */
    private int panelHeight;

    private int state;
    private Drawable dropShadow;

    public TopToBottomLayout(Context context) {
        this(context, null);
    }

    public TopToBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopToBottomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TopToBottomLayout, 0, 0);

        try {
            toolbarId = typedArray.getResourceId(R.styleable.TopToBottomLayout_pullableToolbarId, -1);
            panelId = typedArray.getResourceId(R.styleable.TopToBottomLayout_panelId, -1);
        } finally {
            typedArray.recycle();
        }

        // The check throws only when both ids are missing; if just one is missing its field stays
        // -1 and no child will match it.
        if (toolbarId == -1 && panelId == -1) {
            throw new IllegalStateException("Need to specify toolbarId and panelId");
        }

        final Resources res = getResources();
        final float density = res.getDisplayMetrics().density;
        // Minimum fling speed of 400 dp per second; at density 2 that is 800 px per second.
        final float minVel = 400 * density;

        dropShadow = res.getDrawable(R.drawable.drop_shadow);

        // A ViewGroup skips draw by default; this flag makes draw run.
        setWillNotDraw(false);

        // The sensitivity 1.2 scales ViewDragHelper's touch slop by 1/1.2, so a drag starts after
        // slightly less movement.
        dragHelper = ViewDragHelper.create(this, 1.2f, new DragHelperCallback());
        dragHelper.setMinVelocity(minVel);
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFinishInflate();

        // Runs after the children are inflated; the cast requires the toolbar child to be a
        // Toolbar.
        toolbar = (Toolbar) findViewById(toolbarId);
        panel = findViewById(panelId);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 38499, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        final int action = MotionEventCompat.getActionMasked(ev);

        // Up and cancel end the gesture, so the helper's tracking is reset and the event is not
        // intercepted; other actions let the helper decide.
        if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP) {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } else {
            dragHelper.cancel();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 38500, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        dragHelper.processTouchEvent(ev);
        // Always true so this view keeps receiving the rest of the gesture after the helper starts
        // tracking it.
        return true;
    }

    @Override
    public void computeScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // continueSettling advances a running settle by one step and returns true while it is
        // still moving; re-invalidating then schedules the next step, and the loop ends when it
        // returns false.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void draw(Canvas c) {
        if (PatchProxy.proxy(new Object[]{c}, this, changeQuickRedirect, false, 38502, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.draw(c);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 38503, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Children are measured against the parent's specs, then the spec sizes become this view's
        // size whatever their mode; only in the layout editor does an UNSPECIFIED dimension become
        // 300.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            if (isInEditMode()) {
                // Don't crash the layout editor...
                if (widthMode != MeasureSpec.AT_MOST) {
                    if (widthMode == MeasureSpec.UNSPECIFIED) {
                        widthSize = 300;
                    }
                }
                if (heightMode != MeasureSpec.AT_MOST) {
                    if (heightMode == MeasureSpec.UNSPECIFIED) {
                        heightSize = 300;
                    }
                }
            }
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * True while onLayout places children, so requestLayout calls they trigger are dropped instead
     * of scheduling another pass.
     */
    private boolean layingOut;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 38504, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        layingOut = true;

        final int childCount = getChildCount();

        // The local named toolbarHeight holds this layout's measured height and panelHeight holds
        // the toolbar's; with 1000 and 100 and panelTop 0 the toolbar spans 0 to 100, the panel
        // -1000 to 0, and other children start at 100.
        final int toolbarHeight = getMeasuredHeight();
        final int panelHeight = toolbar.getMeasuredHeight();
        final int toolbarBottom = panelTop + panelHeight;

        this.panelHeight = toolbarHeight;
        // Uses the toolbar's current height, which comes from its previous layout, so it matches
        // the clamp in clampViewPositionVertical.
        slideRange = getHeight() - toolbar.getHeight();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            if (isToolbarView(child)) {
                child.layout(0, panelTop, r, toolbarBottom);
            } else if (isPanelView(child)) {
                child.layout(0, panelTop - toolbarHeight, getWidth(), panelTop);
            } else {
                // Other children ignore RelativeLayout rules: each is placed at its left margin
                // and just below the toolbar plus its top margin, at its measured size; the cast
                // requires RelativeLayout.LayoutParams.
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childTop = toolbarBottom + lp.topMargin;

                final int childLeft = lp.leftMargin;
                child.layout(childLeft,
                        childTop,
                        childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
            }
        }

        layingOut = false;
    }

    @Override
    public void requestLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!layingOut) {
            super.requestLayout();
        }
    }

    private boolean isToolbarView(View child) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 38506, new Class[]{View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return child.getId() == toolbarId;
    }

    private boolean isPanelView(View child) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 38507, new Class[]{View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return child.getId() == panelId;
    }

    public final int getPanelState() {
        return state;
    }

    /**
     * Lets only the toolbar be captured; a touch on the panel hands the capture to the toolbar, so
     * dragging either moves both.
     */
    private class DragHelperCallback extends ViewDragHelper.Callback {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Toolbar position and time at capture, compared on release to tell a tap from a drag.
         */
        private long downTime;
        private int downX;
        private int downY;

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            if (PatchProxy.proxy(new Object[]{capturedChild, new Integer(activePointerId)}, this, changeQuickRedirect, false, 38516, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onViewCaptured(capturedChild, activePointerId);
            downX = capturedChild.getLeft();
            downY = capturedChild.getTop();
            downTime = System.currentTimeMillis();
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child, new Integer(pointerId)}, this, changeQuickRedirect, false, 38517, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (getPanelState() != ViewDragHelper.STATE_IDLE) {
                return false;
            }
            if (isToolbarView(child)) {
                return true;
            } else if (isPanelView(child)) {
                // The panel itself is not captured (false is returned); the toolbar is captured
                // explicitly with the same pointer instead.
                dragHelper.captureChildView(toolbar, pointerId);
            }
            return false;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child, new Integer(top), new Integer(dy)}, this, changeQuickRedirect, false, 38518, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // With a 1000 px layout, a 100 px toolbar and no padding, a requested top of 950
            // becomes 900 and -20 becomes 0.
            final int topBound = getPaddingTop();
            final int bottomBound = getHeight() - toolbar.getHeight();
            return Math.min(Math.max(top, topBound), bottomBound);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{changedView, new Integer(left), new Integer(top), new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 38519, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Division is in float, so a slideRange of 0 gives Infinity or NaN rather than
            // throwing; a top of 450 with a range of 900 gives 0.5.
            panelTop = top;

            slideOffset = (float) top / slideRange;

            toolbar.setPivotX(toolbar.getWidth());
            toolbar.setPivotY(toolbar.getHeight());
            // Re-lays out the panel on each drag step so its bottom edge follows the toolbar's top
            // without waiting for a layout pass.
            panel.layout(0, panelTop - panelHeight, getWidth(), panelTop);
            // Patch hook for the new slide offset
            PatchProxy.proxy(new Object[]{new Float(slideOffset)}, TopToBottomLayout.this, TopToBottomLayout.changeQuickRedirect, false, 38514, new Class[]{Float.TYPE}, Void.TYPE);
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (PatchProxy.proxy(new Object[]{releasedChild, new Float(xvel), new Float(yvel)}, this, changeQuickRedirect, false, 38520, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            TopToBottomLayout.this.getMeasuredWidth();
            int left = releasedChild.getLeft();
            int top = releasedChild.getTop();

            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) releasedChild.getLayoutParams();
            // The target starts at the top position; it moves to the bottom when flung downward,
            // or when released with no vertical speed past 30 percent, since && binds tighter than
            // ||.
            int topMargin = getPaddingTop() + lp.topMargin;

            if (yvel > 0 || yvel == 0 && slideOffset > 0.3f) {
                topMargin += slideRange;
            }
            // A release closer than the touch slop to the captured position and within 300 ms
            // counts as a tap: the listener runs and the toolbar is left where it is without
            // settling.
            long duration = System.currentTimeMillis() - downTime;
            float distance = TopToBottomLayout.distance(new PointF(downX, downY), new PointF(left, top));
            if (distance < dragHelper.getTouchSlop() && duration < 300) {//根据(x1-x)²+(y1-y)²=d²算出来的距离
                if (clickListener != null) {
                    clickListener.onClick();
                }
                return;
            }

            // Starts an animated settle at the chosen top; invalidate triggers computeScroll,
            // which drives the remaining frames.
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topMargin);
            invalidate();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 38521, new Class[]{View.class}, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Only the toolbar gets a positive range; every other child gets the negated value.
            if (isToolbarView(child)) {
                return slideRange;
            }
            return -slideRange;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 38522, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onViewDragStateChanged(state);
        }
    }

    public final void slideToolbarDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Works without a captured view and uses slideRange from the last layout; invalidate
        // starts the computeScroll loop.
        dragHelper.smoothSlideViewTo(toolbar, 0, slideRange);
        invalidate();
    }

    public final void slideToolbarUp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38510, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Targets top 0 directly, while the drag clamp uses the top padding as its upper bound.
        dragHelper.smoothSlideViewTo(toolbar, 0, 0);
        invalidate();
    }

    /**
     * Straight-line distance between two points: (0, 0) and (3, 4) give 5.
     */
    public static float distance(PointF pointF1, PointF pointF2) {
        // Static method, so the proxy gets a null target and the static flag set.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pointF1, pointF2}, null, changeQuickRedirect, true, 38515, new Class[]{PointF.class, PointF.class}, Float.TYPE);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        float xDistance = pointF1.x - pointF2.x;
        float yDistance = pointF1.y - pointF2.y;
        return ((float) Math.sqrt(Math.pow(yDistance, 2) + Math.pow(xDistance, 2)));
    }

    /**
     * Called from onViewReleased when a release counts as a tap on the toolbar or panel.
     */
    public interface PanelClickListener {
        void onClick();
    }

    /**
     * Null until set; a null listener means taps are ignored.
     */
    private PanelClickListener clickListener;

    public final void setClickListener(PanelClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
