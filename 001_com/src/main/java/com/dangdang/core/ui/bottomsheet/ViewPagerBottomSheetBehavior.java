/*
 * Keeps the sheet at one of three tops, recomputed at each layout: expandedOffset, collapsedOffset
 * (only the peek height showing) and parentHeight for hidden. Two paths move it between them:
 * ViewDragHelper drags the sheet itself, and nested pre-scrolls from the tracked scrolling view
 * shift it before that view scrolls. A released drag or a finished nested scroll hands its chosen
 * top to startSettling, whose SettleRunnable reports the final state. The touch, nested-scroll and
 * drag-helper methods share the state field, the offsets and one velocity tracker. setPeekHeight
 * and setState may run before the first layout, which then applies their values.
 */
package com.dangdang.core.ui.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet behavior for sheets that hold a ViewPager. Nested scrolls move the sheet only when
 * they come from the scrolling view of the page being shown: {@link #findScrollingChild} looks into
 * a ViewPager's current page alone, and BottomSheetUtils points {@link #nestedScrollingChildRef} at
 * the new page whenever the selection changes. States are BottomSheetBehavior's constants.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    //hotpatch placeholder
    public static ChangeQuickRedirect changeQuickRedirect;

    /** State changes and slide offsets of the sheet. */
    public abstract static class ViewPagerStateCallback {
        /**
         * Called after the state field already holds newState, and only once a layout has given
         * the behavior its sheet view.
         */
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        /**
         * Also fires while settling, since the drag helper's moves reach onViewPositionChanged,
         * but not when a layout places the sheet.
         */
        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    /** Share of the peek height past the collapsed position that a release must reach to hide. */
    private static final float HIDE_THRESHOLD = 0.5f;
    /** How far a release's velocity carries the sheet when deciding whether it hides. */
    private static final float HIDE_FRICTION = 0.1f;

    /** Whether the sheet can be dragged or set below its peek height to hidden. */
    boolean hideable;
    /** The scrolling view whose nested scrolls drag the sheet. */
    WeakReference<View> nestedScrollingChildRef;

    /**
     * Notified in the order added; each dispatch walks a copy, so additions made during it count
     * from the next event.
     */
    private final List<ViewPagerStateCallback> callbacks = new ArrayList<>();
    /**
     * Weak, so the behavior does not keep a detached sheet alive; null until the first layout.
     */
    private WeakReference<V> viewRef;
    /**
     * Null until the first layout; setState tests it to tell whether it may animate or only store
     * the state.
     */
    private ViewDragHelper dragHelper;
    private VelocityTracker velocityTracker;
    /**
     * Stays at Float.MAX_VALUE with the no-argument constructor, so velocities are then not
     * capped.
     */
    private float maximumVelocity = Float.MAX_VALUE;
    /**
     * Starts collapsed; with peekHeight 0 the first layout puts the sheet at parentHeight, wholly
     * out of view.
     */
    private int state = BottomSheetBehavior.STATE_COLLAPSED;
    /**
     * Never negative: setPeekHeight clamps it to 0.
     */
    private int peekHeight;
    /**
     * Taken at each layout; it is also the top of a hidden sheet and the lowest drag position when
     * hideable.
     */
    private int parentHeight;
    /** Top of the sheet when expanded: the sheet's bottom meets the parent's. */
    private int expandedOffset;
    /** Top of the sheet when collapsed: only the peek height shows. */
    private int collapsedOffset;
    /**
     * Set only when a touch goes down on the scrolling view; getYVelocity then reads that finger's
     * velocity.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Y of the last ACTION_DOWN, against which later moves are checked for the touch slop.
     */
    private int initialY;
    /**
     * True for a gesture that began outside both the sheet and the scrolling view, or while the
     * sheet was not shown; it is neither intercepted nor consumed until UP or CANCEL.
     */
    private boolean ignoreEvents;
    /**
     * While true, tryCaptureView refuses the sheet, leaving the gesture to the scrolling view and
     * nested scrolling.
     */
    private boolean touchingScrollingChild;
    /**
     * Set by each onNestedPreScroll from the tracked view; onStopNestedScroll settles only when it
     * is set.
     */
    private boolean nestedScrolled;
    /**
     * Its sign picks the settle target: positive expands, zero goes to the nearer top, negative
     * collapses or hides.
     */
    private int lastNestedScrollDy;

    public ViewPagerBottomSheetBehavior() {
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        maximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    }

    /**
     * The behavior of a direct child of a CoordinatorLayout whose layout params name this class.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Both checks throw IllegalArgumentException rather than returning null, so a caller gets
        // a usable behavior or an exception.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }

    /**
     * Starts the behavior over for a new owner: callbacks added before are dropped and a touch in
     * progress is forgotten.
     */
    public final void init() {
        // Only callbacks and touch tracking are cleared; state, peek height, offsets and the
        // tracked scrolling view stay as they were.
        callbacks.clear();
        resetTouch();
        ignoreEvents = false;
        touchingScrollingChild = false;
        nestedScrolled = false;
    }

    public final void addCallback(ViewPagerStateCallback callback) {
        // Null and a callback already added (by equals) are ignored, so adding twice never doubles
        // the events.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** Height that shows when collapsed; a collapsed sheet moves to it at once. */
    public final void setPeekHeight(int peekHeight) {
        this.peekHeight = Math.max(0, peekHeight);
        // Before the first layout there is no view yet; the value is only stored and onLayoutChild
        // uses it.
        V child = viewRef == null ? null : viewRef.get();
        if (child != null) {
            // Example: parent 2000, sheet 1200 tall, so expandedOffset 800; peek 300 gives 1700,
            // while peek 1500 gives max(500, 800) = 800, a collapsed top as high as the expanded
            // one.
            collapsedOffset = Math.max(parentHeight - this.peekHeight, expandedOffset);
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                // Only a collapsed sheet sits at collapsedOffset, so only then must a new layout
                // move it.
                child.requestLayout();
            }
        }
    }

    /**
     * Moves the sheet to STATE_EXPANDED, STATE_COLLAPSED or, when hideable, STATE_HIDDEN. Before
     * the first layout the state is only kept, and the layout places the sheet there.
     */
    public final void setState(int newState) {
        if (newState == state) {
            return;
        }
        V child = viewRef == null ? null : viewRef.get();
        // Without a view or drag helper a valid value is stored for onLayoutChild to apply, and an
        // invalid one, HIDDEN on a sheet that isn't hideable included, is dropped without an
        // exception.
        if (child == null || dragHelper == null) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED
                    || (hideable && newState == BottomSheetBehavior.STATE_HIDDEN)) {
                state = newState;
            }
            return;
        }
        int top;
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            top = collapsedOffset;
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            top = expandedOffset;
        } else if (hideable && newState == BottomSheetBehavior.STATE_HIDDEN) {
            top = parentHeight;
        } else {
            // After the first layout the same invalid values throw, unlike the silent drop above.
            throw new IllegalArgumentException("Illegal state argument: " + newState);
        }
        // released is false: nothing is captured, so smoothSlideViewTo animates the sheet from
        // where it stands.
        startSettling(child, top, newState, false);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.setFitsSystemWindows(true);
        }
        // Kept so a sheet that is dragging or settling can be put back at the same top after the
        // parent lays it out again.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        parentHeight = parent.getHeight();
        // A sheet taller than its parent, say 2400 in 2000, gets 0: its top stops at the parent's
        // top.
        expandedOffset = Math.max(0, parentHeight - child.getHeight());
        // Never above expandedOffset; with peek 0 it equals parentHeight, so a collapsed sheet
        // then shows nothing.
        collapsedOffset = Math.max(parentHeight - peekHeight, expandedOffset);
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            ViewCompat.offsetTopAndBottom(child, expandedOffset);
        } else if (state == BottomSheetBehavior.STATE_HIDDEN) {
            ViewCompat.offsetTopAndBottom(child, parentHeight);
        } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            ViewCompat.offsetTopAndBottom(child, collapsedOffset);
        } else {
            // Dragging or settling: stay where the sheet was.
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        }
        // Created once, on the first layout; setState and startSettling need it from then on.
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }
        // Refreshed at each layout, so the behavior follows the view it is currently laid out
        // with.
        viewRef = new WeakReference<>(child);
        // A page set by BottomSheetUtils is kept; otherwise the current page's view is looked up.
        if (nestedScrollingChildRef == null || nestedScrollingChildRef.get() == null) {
            // May be null, for instance when no page is laid out yet; nested scrolls are then
            // ignored and the next layout looks again.
            nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
        }
        return true;
    }

    /**
     * The first view, depth first, that takes part in nested scrolling. Inside a ViewPager only the
     * page being shown is searched.
     */
    View findScrollingChild(View view) {
        if (view == null) {
            return null;
        }
        // Checked before the ViewPager test, so a pager that itself has nested scrolling enabled
        // is returned as the scrolling view.
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        // Other pages are skipped, so a scrolling view on a page not shown never drags the sheet.
        if (view instanceof ViewPager) {
            return findScrollingChild(currentPage((ViewPager) view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried in index order and the first hit wins, even if a later child
            // scrolls too.
            for (int i = 0; i < group.getChildCount(); i++) {
                View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    /** The page under the pager's scroll position, that is, the one the pager shows. */
    private static View currentPage(ViewPager pager) {
        // Example: pages 1080 wide, scrollX 1080 and no padding give x 1080; page 0 spans [0,
        // 1080) and misses, page 1 spans [1080, 2160) and is returned.
        int x = pager.getScrollX() + pager.getPaddingLeft();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ViewPager.LayoutParams params = (ViewPager.LayoutParams) page.getLayoutParams();
            // Decor views are not pages and are skipped; right is exclusive, so a boundary belongs
            // to the later page.
            if (!params.isDecor && page.getLeft() <= x && x < page.getRight()) {
                return page;
            }
        }
        // Reached when no page covers x, as before the pager's first layout, when every page has
        // left and right 0.
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Marks the gesture ignored until its UP or CANCEL.
        if (!child.isShown()) {
            ignoreEvents = true;
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture drops the previous pointer and velocity samples.
            resetTouch();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        // An ignored gesture ends here without being intercepted, and the flag is cleared for the
        // next one.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchingScrollingChild = false;
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            if (ignoreEvents) {
                ignoreEvents = false;
                return false;
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            initialY = (int) event.getY();
            View scrollingChild = getScrollingChild();
            if (scrollingChild != null && parent.isPointInChildBounds(scrollingChild, x, initialY)) {
                // Recorded so getYVelocity reads the finger that drives the nested scroll.
                activePointerId = event.getPointerId(event.getActionIndex());
                touchingScrollingChild = true;
            }
            // activePointerId was cleared by resetTouch above, so this is true just when the down
            // lands on neither the scrolling view nor the sheet.
            ignoreEvents = activePointerId == MotionEvent.INVALID_POINTER_ID
                    && !parent.isPointInChildBounds(child, x, initialY);
        }
        // A drag on the sheet that ViewDragHelper recognises is taken over here.
        if (!ignoreEvents && dragHelper != null && dragHelper.shouldInterceptTouchEvent(event)) {
            return true;
        }
        // A move past the touch slop outside the scrolling view drags the sheet itself.
        View scrollingChild = getScrollingChild();
        return action == MotionEvent.ACTION_MOVE && scrollingChild != null && !ignoreEvents
                && state != BottomSheetBehavior.STATE_DRAGGING && dragHelper != null
                && !parent.isPointInChildBounds(scrollingChild, (int) event.getX(), (int) event.getY())
                && Math.abs(initialY - event.getY()) > dragHelper.getTouchSlop();
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (!child.isShown()) {
            return false;
        }
        int action = event.getActionMasked();
        // A DOWN while the state is still DRAGGING is consumed without reaching the drag helper or
        // resetting the tracker.
        if (state == BottomSheetBehavior.STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (dragHelper != null) {
            dragHelper.processTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_DOWN) {
            resetTouch();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        // With nothing captured yet, a move past the slop captures the sheet straight away;
        // captureChildView does not consult tryCaptureView.
        if (action == MotionEvent.ACTION_MOVE && !ignoreEvents && dragHelper != null
                && dragHelper.getCapturedView() == null
                && Math.abs(initialY - event.getY()) > dragHelper.getTouchSlop()) {
            dragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
        }
        return !ignoreEvents;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        // Each nested scroll starts with no remembered direction, so onStopNestedScroll acts only
        // on pre-scrolls of this gesture.
        lastNestedScrollDy = 0;
        nestedScrolled = false;
        // Only vertical nested scrolls are accepted; horizontal-only ones get no pre-scroll
        // callbacks here.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        // Flings (TYPE_NON_TOUCH) and scrolls from any view but the tracked one leave the sheet
        // alone; onNestedPreFling deals with flings.
        if (type == ViewCompat.TYPE_NON_TOUCH || target != getScrollingChild()) {
            return;
        }
        int top = child.getTop();
        int newTop = top - dy;
        // dy > 0 is the finger moving up, the content wanting to scroll toward its end.
        if (dy > 0) {
            // Upward: the sheet rises until expanded, then the content scrolls.
            if (newTop < expandedOffset) {
                // Example: top 900, expandedOffset 800, dy 150 gives newTop 750; only 100 is
                // consumed to stop at 800, leaving 50 for the content. Already expanded, the sheet
                // consumes 0 and the content gets all of dy.
                consumed[1] = top - expandedOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setStateInternal(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setStateInternal(BottomSheetBehavior.STATE_DRAGGING);
            }
        } else if (dy < 0 && !target.canScrollVertically(-1)) {
            // Downward once the content is at its top: the sheet follows the finger.
            if (newTop <= collapsedOffset || hideable) {
                // A hideable sheet follows the finger below collapsedOffset with no clamp here;
                // onStopNestedScroll then settles it collapsed or hidden.
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setStateInternal(BottomSheetBehavior.STATE_DRAGGING);
            } else {
                // Example: top 1650, collapsedOffset 1700, dy -100 gives newTop 1750; consumed is
                // -50, so the sheet stops at 1700 and the other 50 stays with the content.
                consumed[1] = top - collapsedOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setStateInternal(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
        // Runs on every accepted pre-scroll, even one that left the sheet where it was because the
        // content could still scroll up.
        dispatchOnSlide(child.getTop());
        lastNestedScrollDy = dy;
        nestedScrolled = true;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View target, int type) {
        // A sheet resting at expandedOffset ends expanded whichever view scrolled, for example
        // after a scroll that only moved the content.
        if (child.getTop() == expandedOffset) {
            setStateInternal(BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        // Nothing to settle when no pre-scroll of this gesture came from the tracked view.
        if (target != getScrollingChild() || !nestedScrolled) {
            return;
        }
        nestedScrolled = false;
        int top;
        int targetState;
        // Example with expanded 800, collapsed 1700: a last dy of 20 expands; 0 at top 1200
        // expands (400 away against 500); -5 at top 900 collapses, as shouldHide refuses any top
        // above 1700.
        if (lastNestedScrollDy > 0) {
            top = expandedOffset;
            targetState = BottomSheetBehavior.STATE_EXPANDED;
        } else if (hideable && shouldHide(child, getYVelocity())) {
            top = parentHeight;
            targetState = BottomSheetBehavior.STATE_HIDDEN;
        } else if (lastNestedScrollDy == 0 && Math.abs(child.getTop() - expandedOffset) < Math.abs(child.getTop() - collapsedOffset)) {
            top = expandedOffset;
            targetState = BottomSheetBehavior.STATE_EXPANDED;
        } else {
            top = collapsedOffset;
            targetState = BottomSheetBehavior.STATE_COLLAPSED;
        }
        startSettling(child, top, targetState, false);
    }

    /**
     * Returning true makes the scrolling view drop its fling; when expanded, super decides, so the
     * content can fling.
     */
    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View target,
                                    float velocityX, float velocityY) {
        // While the sheet is not expanded a fling moves the sheet, not the content.
        return target == getScrollingChild() && (state != BottomSheetBehavior.STATE_EXPANDED
                || super.onNestedPreFling(parent, child, target, velocityX, velocityY));
    }

    private View getScrollingChild() {
        return nestedScrollingChildRef == null ? null : nestedScrollingChildRef.get();
    }

    private void resetTouch() {
        // Also recycles the tracker; the next touch event obtains a fresh one, so velocities never
        // mix gestures.
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float getYVelocity() {
        if (velocityTracker == null) {
            return 0;
        }
        // Pixels per second, capped at maximumVelocity.
        velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
        // Without a recorded pointer the velocity of the first pointer is used.
        return activePointerId == MotionEvent.INVALID_POINTER_ID
                ? velocityTracker.getYVelocity() : velocityTracker.getYVelocity(activePointerId);
    }

    /** Whether a sheet let go at its position with this downward velocity goes on to hide. */
    private boolean shouldHide(View child, float yVelocity) {
        // A sheet above its collapsed top never hides, whatever the velocity.
        if (child.getTop() < collapsedOffset) {
            return false;
        }
        // Example: peek 300, collapsedOffset 1700, top 1750, velocity 2000 projects to 1950; 250 /
        // 300 = 0.83 > 0.5, so it hides. At rest the same top gives 50 / 300 = 0.17 and does not
        // hide.
        float projectedTop = child.getTop() + yVelocity * HIDE_FRICTION;
        // With peek 0 the divisor is 1, so a projected top more than half a pixel off
        // collapsedOffset hides the sheet.
        return Math.abs(projectedTop - collapsedOffset) / (float) Math.max(1, peekHeight) > HIDE_THRESHOLD;
    }

    private void startSettling(View child, int top, int targetState, boolean released) {
        // Needs dragHelper, which exists from the first layout on. settleCapturedViewAt carries a
        // released drag on with its velocity and needs a captured view; smoothSlideViewTo starts
        // from rest.
        boolean moving = released
                ? dragHelper.settleCapturedViewAt(child.getLeft(), top)
                : dragHelper.smoothSlideViewTo(child, child.getLeft(), top);
        // When the sheet already sits at top, no movement starts and the final state is set at
        // once.
        if (moving) {
            setStateInternal(BottomSheetBehavior.STATE_SETTLING);
            // SETTLING is reported first; SettleRunnable reports targetState when the animation
            // ends.
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, targetState));
        } else {
            setStateInternal(targetState);
        }
    }

    private void setStateInternal(int newState) {
        // Repeated states are not sent again, so callbacks see each change once.
        if (state == newState) {
            return;
        }
        // The field changes even with no view; callbacks are told only once a layout has given
        // one.
        state = newState;
        V child = viewRef == null ? null : viewRef.get();
        if (child != null) {
            // A copy is walked so a callback may add callbacks or call init during the loop
            // without breaking it.
            for (ViewPagerStateCallback callback : new ArrayList<>(callbacks)) {
                callback.onStateChanged(child, newState);
            }
        }
    }

    /**
     * Reports the position: 0 when collapsed, 1 when expanded, and down to -1 as the sheet goes
     * from collapsed to hidden.
     */
    private void dispatchOnSlide(int top) {
        V child = viewRef == null ? null : viewRef.get();
        if (child == null || callbacks.isEmpty()) {
            return;
        }
        // Example: parent 2000, expanded 800, collapsed 1700: top 800 gives 1, 1250 gives 0.5,
        // 1700 gives 0, 1850 gives -0.5 and 2000 gives -1. Math.max(1, ...) keeps a divisor from
        // being 0 when peek is 0 or the two tops meet.
        float offset = top > collapsedOffset
                ? (float) (collapsedOffset - top) / Math.max(1, parentHeight - collapsedOffset)
                : (float) (collapsedOffset - top) / Math.max(1, collapsedOffset - expandedOffset);
        for (ViewPagerStateCallback callback : new ArrayList<>(callbacks)) {
            callback.onSlide(child, offset);
        }
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Refused while already dragging, for example from a nested scroll, and when the touch
            // went down on the scrolling view, so sheet and content are not dragged by two paths
            // at once.
            if (state == BottomSheetBehavior.STATE_DRAGGING || touchingScrollingChild) {
                return false;
            }
            return viewRef != null && viewRef.get() == child;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            dispatchOnSlide(top);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            // Only the start of a drag is mapped; settling and the final state come from
            // startSettling and SettleRunnable.
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(BottomSheetBehavior.STATE_DRAGGING);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int top;
            int targetState;
            // yvel < 0 is an upward release, which expands however slow it is.
            if (yvel < 0) {
                top = expandedOffset;
                targetState = BottomSheetBehavior.STATE_EXPANDED;
            } else if (hideable && shouldHide(releasedChild, yvel)) {
                top = parentHeight;
                targetState = BottomSheetBehavior.STATE_HIDDEN;
            } else if (yvel == 0 && Math.abs(releasedChild.getTop() - expandedOffset) < Math.abs(releasedChild.getTop() - collapsedOffset)) {
                top = expandedOffset;
                targetState = BottomSheetBehavior.STATE_EXPANDED;
            } else {
                top = collapsedOffset;
                targetState = BottomSheetBehavior.STATE_COLLAPSED;
            }
            startSettling(releasedChild, top, targetState, true);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // A hideable sheet may be dragged down to parentHeight, wholly off screen, otherwise
            // only to the collapsed top; it never rises above expandedOffset.
            int bottomLimit = hideable ? parentHeight : collapsedOffset;
            return Math.max(expandedOffset, Math.min(top, bottomLimit));
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeping the current left means the sheet never moves sideways.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // Example with parent 2000, expanded 800, collapsed 1700: 1200 when hideable, else
            // 900. ViewDragHelper scales settle durations by this range.
            return hideable ? parentHeight - expandedOffset : collapsedOffset - expandedOffset;
        }
    };

    /** Steps the settle animation each frame and reports the final state when it ends. */
    private final class SettleRunnable implements Runnable {
        private final View view;
        private final int targetState;

        SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public void run() {
            // continueSettling(true) advances one step and is true while the view still moves; the
            // runnable then posts itself again for the next frame.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else {
                // Reached when the settle ends, or when there is no drag helper.
                setStateInternal(targetState);
            }
        }
    }
}
