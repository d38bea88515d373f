/*
 * Copies a single product's check-box state into the product model and reports the change through
 * the child holder's callback.
 */
package com.dangdang.buy2.cart.viewholder;

import android.widget.CompoundButton;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CleanChildCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartCleanChildVH viewHolder;
    final CartProduct2 item;

    CleanChildCheckedListener(CartCleanChildVH cartCleanChildVH, CartProduct2 cartCleanChildItem) {
        this.viewHolder = cartCleanChildVH;
        this.item = cartCleanChildItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The null test on the callback shares this condition. With no callback, the product's
        // checked flag is left as it was even though the box itself changed.
        if (!PatchProxy.proxy(new Object[]{compoundButton, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9105, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported && this.viewHolder.callback != null) {
            this.item.checked = z;
            this.viewHolder.callback.onChecked(z);
        }
        // Tracking sits outside the condition and runs for every change.
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
