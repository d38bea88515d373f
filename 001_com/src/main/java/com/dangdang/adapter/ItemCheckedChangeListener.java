/*
 * Forwards a row's checkbox toggle to the owning order-list adapter's item-check callback, tagged
 * with the row position captured when this listener was built. A Robust patch redirect may take
 * over the call first, and the click is reported to the Sensors tracker on both paths.
 */
package com.dangdang.adapter;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListAdapter owner;
    final int position;

    ItemCheckedChangeListener(OrderListAdapter orderListAdapter, int i) {
        this.owner = orderListAdapter;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // When the redirect reports isSupported, the patched code has already handled the toggle,
        // so only the tracking call runs before returning.
        if ((PatchProxy.proxy(new Object[]{compoundButton, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 848, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            return;
        }
        // The callback is read at toggle time and may be unset; then the toggle is only tracked.
        if (this.owner.itemCheckListener != null) {
            this.owner.itemCheckListener.onItemChecked(this.position, z);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
