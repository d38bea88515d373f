/*
 * Stretches the fragment's footer view when the user keeps dragging upward after the last real
 * item of the content list is fully visible, but only when the fragment has no more data and is
 * not loading more. It keeps the previous raw Y (startY) and the change between two MOVE events
 * (deltaY) across calls, and shares the flags noMoreData, isLoadingMore and hasPendingLoad with
 * the fragment. On UP or CANCEL after a stretch, the footer goes back to 40dp; if the list is
 * still at its end, loadCallback.onReady() is also called. The listener always returns false, so
 * the list still gets every event.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BottomPullTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw Y of the previous event in the current gesture; 0 means no gesture is being tracked yet,
     * so a real raw Y of exactly 0 is treated the same way.
     */
    private float startY;
    /**
     * Finger movement between the last two MOVE events, negative when the finger moves up; it is
     * not cleared between gestures, only overwritten on the next tracked MOVE.
     */
    private float deltaY;
    final TopSearchBaseFragment fragment;

    BottomPullTouchListener(TopSearchBaseFragment fragment) {
        this.fragment = fragment;
        this.startY = 0.0F;
        this.deltaY = 0.0F;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // When a Robust patch handles this method, PatchProxy reports isSupported and the patch's
        // result is returned instead of running the body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 26738, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // j counts only real items: with 21 adapter items and a footer, j is 20, so the end test
        // below needs position 19 (the last real item) fully visible.
        int i = fragment.contentRecyclerView.getAdapter().getItemCount();
        int j = i;
        if (fragment.contentAdapter.hasFooterView()) {
            j = i - 1;
        }
        // Clearing startY on release makes the next gesture take a fresh starting point instead of
        // measuring from the old finger position.
        if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
            this.startY = 0.0F;
        }
        // The stretch logic runs only at the list end with noMoreData set and no load in progress;
        // otherwise only the reset at the bottom of the method can apply.
        if ((((LinearLayoutManager) fragment.contentRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() >= j - 1) && (fragment.noMoreData) && (!fragment.isLoadingMore)) {
            fragment.footerView.setVisibility(View.VISIBLE);
            float height = fragment.footerView.getMeasuredHeight();
            float minHeight = DimensionUtil.dipToPx(fragment.getContext(), 40.0F);
            float maxHeight = DimensionUtil.dipToPx(fragment.getContext(), 100.0F);
            // Resistance factor (100dp - 40dp) / 100dp, about 0.6 because both ends are converted
            // with the same density, so each pixel dragged up grows the footer by about 0.6
            // pixels.
            float deboost = (maxHeight - minHeight) / maxHeight;
            // The first DOWN or MOVE seen at the list end sets the anchor; a gesture that reaches
            // the end in mid-drag is anchored at its first MOVE there.
            if (((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE)) && (this.startY == 0.0F)) {
                this.startY = event.getRawY();
            }
            // startY moves to the current Y after each MOVE, so deltaY is the step since the last
            // event, not the total drag; on the MOVE that just set the anchor it is 0.
            if ((event.getAction() == MotionEvent.ACTION_MOVE) && (this.startY != 0.0F)) {
                this.deltaY = (event.getRawY() - this.startY);
                this.startY = event.getRawY();
            }
            // Worked example at density 3: max is 300px and min is 120px; a footer of 150px and an
            // upward step of 20px (deltaY -20) gives 150 + 20 * 0.6 = 162px. Growth stops once the
            // measured height reaches max, though one step may overshoot it, and the cast drops
            // fractions.
            if ((event.getAction() == MotionEvent.ACTION_MOVE) && (this.deltaY < 0.0F) && (height < maxHeight)) {
                height = (int) (height + this.deltaY * -1.0F * deboost);
                DebugLog.debug(TopSearchBaseFragment.class.getName(), "deboost: " + String.valueOf(deboost));
                DebugLog.debug(TopSearchBaseFragment.class.getName(), "offsetY: " + this.deltaY);
                DebugLog.debug(TopSearchBaseFragment.class.getName(), "height: " + String.valueOf(height));
                ViewGroup.LayoutParams layoutParams = fragment.footerView.getLayoutParams();
                layoutParams.height = ((int) height);
                fragment.footerView.setLayoutParams(layoutParams);
                // Marks that the footer was pulled, so the release branches below know to shrink
                // it.
                fragment.hasPendingLoad = true;
            }
            // A release after a stretch while still at the list end shrinks the footer to the
            // minimum and notifies the fragment's loadCallback, if one is set.
            if ((fragment.hasPendingLoad) && ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL))) {
                fragment.hasPendingLoad = false;
                ViewGroup.LayoutParams layoutParams = fragment.footerView.getLayoutParams();
                layoutParams.height = ((int) minHeight);
                fragment.footerView.setLayoutParams(layoutParams);
                if (fragment.loadCallback != null) {
                    fragment.loadCallback.onReady();
                }
            }
        }
        // A release after a stretch when the list is no longer at its end only restores the 40dp
        // height without calling onReady; it is skipped when the branch above already cleared
        // hasPendingLoad.
        if ((fragment.hasPendingLoad) && ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL))) {
            fragment.hasPendingLoad = false;
            ViewGroup.LayoutParams layoutParams = fragment.footerView.getLayoutParams();
            layoutParams.height = DimensionUtil.dipToPx(fragment.getContext(), 40.0F);
            fragment.footerView.setLayoutParams(layoutParams);
        }
        // The event is never consumed, so the list keeps scrolling and flinging normally.
        return false;
    }
}
