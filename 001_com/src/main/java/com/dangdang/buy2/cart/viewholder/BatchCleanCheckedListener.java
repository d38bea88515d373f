/*
 * Handles the batch-clean group's check box. The new state is written into the group model, pushed
 * down to the child rows through the holder's child adapter, and then reported upward through the
 * holder's callback.
 */
package com.dangdang.buy2.cart.viewholder;

import android.widget.CompoundButton;

import com.dangdang.buy2.cart.model.CartGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class BatchCleanCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Static redirect slot read by PatchProxy.proxy. While the proxy reports the call as
     * unsupported, the local body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartBatchCleanVH viewHolder;
    final CartGroup item;

    BatchCleanCheckedListener(CartBatchCleanVH cartBatchCleanVH, CartGroup cartBatchCleanItem) {
        this.viewHolder = cartBatchCleanVH;
        this.item = cartBatchCleanItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (!PatchProxy.proxy(new Object[]{compoundButton, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9102, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // The model is written first, so the adapter and the callback below both see the
            // updated group flag.
            this.item.checked = z;
            if (this.viewHolder.childAdapter != null) {
                this.viewHolder.childAdapter.setAllChecked(z);
            }
            if (this.viewHolder.callback != null) {
                this.viewHolder.callback.onChecked(z);
            }
        }
        // This sits outside the proxy check, so the change is tracked even when the redirect takes
        // over.
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
