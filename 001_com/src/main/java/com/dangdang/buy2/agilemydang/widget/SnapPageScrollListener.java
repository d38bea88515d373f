/*
 * Scroll listener for a RecyclerView paged by a SnapHelper. On each scroll it finds the view the
 * helper would snap to; when that adapter position differs from the last one seen, it stores the
 * position in currentPosition and calls onSnapPositionChanged. Subclasses override that callback
 * to react to page changes. The helper is either set by a subclass or picked up from the
 * RecyclerView's fling listener on the first scroll.
 */
package com.dangdang.buy2.agilemydang.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public abstract class SnapPageScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Null until a subclass sets it or onScrolled finds a SnapHelper installed as the
     * RecyclerView's fling listener, which attachToRecyclerView does.
     */
    @Nullable
    protected SnapHelper snapHelper;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Notifies the user when the targetSnapPosition has changed.
     *
     * @param position the position of the new target snap view.
     */
    public void onSnapPositionChanged(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    // position of the current snap target, -1 until one is known
    public int currentPosition = -1;

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 7846, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        if (null == snapHelper) {
            RecyclerView.OnFlingListener flingListener = recyclerView.getOnFlingListener();
            if (flingListener instanceof SnapHelper) snapHelper = (SnapHelper) flingListener;
        }

        View snapView = null;
        int targetSnapPosition = -1;

        // The target stays -1 when there is no layout manager or the helper finds no snap view.
        if (null != lm && null != (snapView = snapHelper.findSnapView(lm))) {
            targetSnapPosition = lm.getPosition(snapView);
        }

        if (targetSnapPosition == -1) {
            return;
        }

        // Only a change fires the callback: many scroll events while the same page is the target
        // call it once.
        if (currentPosition != targetSnapPosition) {
            currentPosition = targetSnapPosition;
            onSnapPositionChanged(targetSnapPosition);
        }

        int distanceToFinalSnap;
        float distanceDisplayPx = 0f;
        // The remaining distance is turned into a fraction of the snap view's size along the
        // scroll axis. Example: horizontal, result[0] = 120 and width 400 give 0.3.
        int[] result = snapHelper.calculateDistanceToFinalSnap(lm, snapView);

        if (null != result) {
            if (lm.canScrollHorizontally()) {
                distanceToFinalSnap = result[0];
                distanceDisplayPx = (float) distanceToFinalSnap / snapView.getWidth();
            } else {
                distanceToFinalSnap = result[1];
                distanceDisplayPx = (float) distanceToFinalSnap / snapView.getHeight();
            }
        } else {
            distanceToFinalSnap = 0;
        }

        // A zero or negative fraction ends processing here; only a positive one goes on to measure
        // the previous view.
        if (0 >= distanceDisplayPx) {
            distanceDisplayPx = Math.abs(distanceDisplayPx);
            distanceToFinalSnap = Math.abs(distanceToFinalSnap);
            return;
        }

        // partially displayed on left
        View previousView = lm.findViewByPosition(targetSnapPosition - 1);
        // Starts as {0, 0} and is replaced only when the view before the target is still laid out.
        int[] previousDistances = new int[2];

        if (null != previousView) {
            previousDistances = snapHelper.calculateDistanceToFinalSnap(lm, previousView);
        }

        // The previous view's distance to its own snap point, as a fraction of the snap view's
        // width or height.
        float distanceDisplayPrevious = 0f;
        int distanceToFinalPrevious = 0;

        if (null != previousDistances) {
            if (lm.canScrollHorizontally()) {
                distanceToFinalPrevious = previousDistances[0];
                distanceDisplayPrevious = (float) distanceToFinalPrevious / snapView.getWidth();
            } else {
                distanceToFinalPrevious = previousDistances[1];
                distanceDisplayPrevious = (float) distanceToFinalPrevious / snapView.getHeight();
            }
        }

        distanceDisplayPrevious = Math.abs(distanceDisplayPrevious);
        distanceToFinalPrevious = Math.abs(distanceToFinalPrevious);

    }

    @Override
    @CallSuper
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 7847, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);

        if (currentPosition == -1) {
            return;
        }
    }
}
