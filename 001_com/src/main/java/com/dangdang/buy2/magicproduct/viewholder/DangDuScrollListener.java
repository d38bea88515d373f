/*
 * Keeps DangDuVH's page indicator in step with its horizontal list and logs an event when
 * scrolling stops. On each scroll state change it reads the last completely visible position from
 * the LinearLayoutManager. It logs through AppLogger with the holder's context when the new state
 * is idle, then passes the position to pilotLamp.selectPage. onScrolled only defers to the
 * superclass.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 当读横滑时同步指示灯并上报曝光
 */
public class DangDuScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * DangDuVH creates this listener in a field initializer, before its constructor assigns
     * pilotLamp, which is why pilotLamp is null-checked below.
     */
    final DangDuVH viewHolder;

    DangDuScrollListener(DangDuVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 19332, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // The cast relies on DangDuVH installing a horizontal LinearLayoutManager on the list.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only completely visible items count here, so the lamp tracks the last item that shows in full.
        // With no completely visible item the result is RecyclerView.NO_POSITION (-1).
        int lastCompletelyVisibleItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
        // The event fires on each change to the idle state, such as after a drag or a snap
        // settles.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AppLogger.logEvent(viewHolder.context,1010,6403,"","",0,"floor="+"当读子楼层",
                    "");
        }
        if (viewHolder.pilotLamp != null) {
            // selectPage is called on every state change, not only idle, so the indicator also
            // updates while dragging starts or settling.
            viewHolder.pilotLamp.selectPage(lastCompletelyVisibleItemPosition);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 19333, new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
