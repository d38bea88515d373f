/*
 * Reordering rules for the card list of AgileCardEditingActivity. Only holders of view type 1 can
 * be dragged, only vertically, and only onto a holder of the same type. Each accepted move swaps
 * two entries in the activity's adapter data. Long-press dragging and swiping are both off, so a
 * drag can start only through the helper that the activity hands to its adapter.
 */
package com.dangdang.buy2.agilemydang.main;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.agilemydang.adapter.AgileCardEditingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;

public class AgileCardEditingActivity$2 extends ItemTouchHelper.Callback {
    public static ChangeQuickRedirect patchRedirect;

    final AgileCardEditingActivity activity;

    AgileCardEditingActivity$2(AgileCardEditingActivity agileCardEditingActivity) {
        this.activity = agileCardEditingActivity;
    }

    @Override
    // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean isLongPressDragEnabled() {
        // With long press off, a drag begins only when startDrag is called on the helper.
        return false;
    }

    @Override
    // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // If the Robust patch redirect supports this method id, the patch's result is returned and
        // the code below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView, viewHolder}, this, patchRedirect, false, 6332, new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (viewHolder.getItemViewType() != 1) {
            return 0;
        }
        // The drag flags value 3 is ItemTouchHelper.UP (1) plus DOWN (2); swipe flags of 0 mean
        // onSwiped is never reached by a swipe.
        return makeMovementFlags(3, 0);
    }

    @Override
    // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView, viewHolder, viewHolder2}, this, patchRedirect, false, 6333, new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class, RecyclerView.ViewHolder.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Drops onto a holder of another view type are refused, which keeps a dragged card among
        // rows of its own type.
        if (viewHolder.getItemViewType() != viewHolder2.getItemViewType()) {
            return false;
        }
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        AgileCardEditingAdapter adapter = this.activity.adapter;
        // If the adapter's patch redirect claims the swap, the list is left alone here. Otherwise
        // a drag from position 2 to 3 swaps data entries 2 and 3, and notifyItemMoved(2, 3)
        // animates the change.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(adapterPosition), Integer.valueOf(adapterPosition2)}, adapter, AgileCardEditingAdapter.patchRedirect, false, 6083, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            Collections.swap(adapter.getData(), adapterPosition, adapterPosition2);
            adapter.notifyItemMoved(adapterPosition, adapterPosition2);
        }
        return true;
    }

    @Override
    // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }
}
