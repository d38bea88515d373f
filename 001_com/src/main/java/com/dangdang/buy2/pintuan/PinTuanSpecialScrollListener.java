/*
 * Scroll listener that loads more for PinTuanSpecialActivity once the grid stops at its final
 * item. On every state change it stores the grid's last visible position in the activity. If the
 * list is then idle and that position is the adapter's last index, it calls setLabelWithFlag with
 * the show id and true.
 */
package com.dangdang.buy2.pintuan;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PinTuanSpecialScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PinTuanSpecialActivity activity;

    PinTuanSpecialScrollListener(PinTuanSpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 17544, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With any other layout manager, the position stored by an earlier event stays in use.
        if (layoutManager instanceof GridLayoutManager) {
            activity.lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // Example: 12 items with last visible position 11 give 11 + 1 == 12, so the next load is
        // requested.
        if (activity.adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && activity.lastVisiblePosition + 1 == activity.adapter.getItemCount()) {
            activity.presenter.setLabelWithFlag(activity.showId, null, true);
        }

    }
}
