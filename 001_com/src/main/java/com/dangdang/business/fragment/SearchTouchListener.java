/*
 * Touch listener on the fragment's result list that stretches the footer as the user drags upward
 * past the end of a fully loaded list. On release it snaps the footer back to 40dp and fires the
 * fragment's refresh callback. The fragment's isEndReached and isLoadingMore flags gate this
 * effect, and isInitialized records that the footer was stretched so that a later release resets
 * it. onTouch returns false on every path that runs here, so the list still receives each event.
 */
package com.dangdang.business.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SearchTouchListener
    implements View.OnTouchListener
{
    public static ChangeQuickRedirect patchRedirect;
    final TopSearchBaseFragment fragment;
    /**
     * Raw Y of the previous event in the drag, where 0 means no anchor is set yet. It is cleared
     * on every up or cancel event.
     */
    private float touchStartY;
    private float touchDeltaY;

    SearchTouchListener(TopSearchBaseFragment hostFragment)
    {
        fragment = hostFragment;
        touchStartY = 0.0F;
        touchDeltaY = 0.0F;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
view, event
}, this, patchRedirect, false, 1376, new Class[] {
View.class, MotionEvent.class
}, Boolean.TYPE);
        if (result.isSupported)
        {
            return ((Boolean) result.result).booleanValue();
        }
        // Counts data rows only: one is subtracted when the adapter has a header, so itemCount - 1
        // is the index of the last real item.
        int itemCount = fragment.listRecyclerView.getAdapter().getItemCount();
        if (fragment.adapter.hasHeaderView())
        {
            itemCount--;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            touchStartY = 0.0F;
        }
        // Stretches the footer while dragging up at the end of the list and resets it on release
        if (((LinearLayoutManager)fragment.listRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() >= itemCount - 1)
        {
            if (fragment.isEndReached)
            {
                if (!fragment.isLoadingMore)
                {
                    fragment.footerView.setVisibility(View.VISIBLE);
                    float measuredHeight = fragment.footerView.getMeasuredHeight();
                    float minHeight = DensityUtils.dpToPx(fragment.getContext(), 40F);
                    float maxHeight = DensityUtils.dpToPx(fragment.getContext(), 100F);
                    // The drag scale is (max - min) / max, which for 40dp and 100dp is 0.6. Each
                    // pixel of upward finger travel therefore adds 0.6px of footer height.
                    float ratio = (maxHeight - minHeight) / maxHeight;
                    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
                    {
                        // The first down or move event sets the anchor. Each later move measures
                        // from the previous event, not from the start of the drag.
                        if (touchStartY == 0.0F)
                        {
                            touchStartY = event.getRawY();
                        }
                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE && touchStartY != 0.0F)
                    {
                        touchDeltaY = event.getRawY() - touchStartY;
                        touchStartY = event.getRawY();
                    }
                    // The footer grows only on an upward move while its measured height is under
                    // maxHeight. For example, a 240px footer with a 50px upward step becomes 240 +
                    // 50 × 0.6 = 270px. The cap is checked before growing, so a single step can
                    // pass it.
                    if (event.getAction() == MotionEvent.ACTION_MOVE && touchDeltaY < 0.0F && measuredHeight < maxHeight)
                    {
                        float newHeight = (int)(measuredHeight + touchDeltaY * -1F * ratio);
                        AppLogger.debug(TopSearchBaseFragment.class.getName(), (new StringBuilder("deboost: ")).append(ratio).toString());
                        AppLogger.debug(TopSearchBaseFragment.class.getName(), (new StringBuilder("offsetY: ")).append(touchDeltaY).toString());
                        AppLogger.debug(TopSearchBaseFragment.class.getName(), (new StringBuilder("height: ")).append(newHeight).toString());
                        ViewGroup.LayoutParams layoutparams = fragment.footerView.getLayoutParams();
                        layoutparams.height = (int)newHeight;
                        fragment.footerView.setLayoutParams(layoutparams);
                        fragment.isInitialized = true;
                    }
                    // On a release after a stretch, this resets the footer to minHeight and
                    // returns as soon as onRefresh has run. With no callback set, control falls
                    // through to the last check, which then finds isInitialized already false.
                    if (fragment.isInitialized && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL))
                    {
                        fragment.isInitialized = false;
                        ViewGroup.LayoutParams resetParams = fragment.footerView.getLayoutParams();
                        resetParams.height = (int)minHeight;
                        fragment.footerView.setLayoutParams(resetParams);
                        if (fragment.refreshCallback != null)
                        {
                            fragment.refreshCallback.onRefresh();
                            return false;
                        }
                    }
                }
            }
        }
        // Covers a release after the list has left its end or the gates have changed mid-drag, so
        // a stretched footer is still put back to 40dp.
        if (fragment.isInitialized && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL))
        {
            fragment.isInitialized = false;
            ViewGroup.LayoutParams resetParams = fragment.footerView.getLayoutParams();
            resetParams.height = DensityUtils.dpToPx(fragment.getContext(), 40F);
            fragment.footerView.setLayoutParams(resetParams);
        }
        return false;
    }
}
