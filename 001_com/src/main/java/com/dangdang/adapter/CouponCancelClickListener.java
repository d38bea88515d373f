/*
 * Dialog button handler that drops one item from the adapter held by a DismissClickListener. The
 * item at that listener's stored position has its count set to zero, its itemId is passed to
 * AddOnItemInnerAdapter.access$10900, and it is then removed from items. The position is read when
 * the button is clicked, not when this listener is made.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CouponCancelClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final DismissClickListener holder;

    CouponCancelClickListener(DismissClickListener onclicklistener) {
        holder = onclicklistener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (PatchProxy.proxy(new Object[]{paramDialogInterface, paramInt}, this, redirect, false, 29, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
            return;
        }
        // Reset and drop the item at the stored position, if it is still in range
        if (holder.position >= 0 && holder.position < ListUtils.size(holder.adapter.items)) {
            // The count is zeroed and access$10900 is called before the remove, because after the
            // remove the same index points at the next item.
            holder.adapter.items.get(holder.position).count = 0;
            AddOnItemInnerAdapter.access$10900(holder.adapter, holder.adapter.items.get(holder.position).itemId);
            // remove(int) shifts later items down by one. For example, with 3 items and position
            // 1, the old item 2 becomes index 1. A position of -1 or 3 skips all three steps
            // without any error.
            holder.adapter.items.remove(holder.position);
        }
        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
    }
}
