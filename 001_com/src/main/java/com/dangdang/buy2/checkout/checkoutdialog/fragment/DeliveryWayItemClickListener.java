/*
 * Reports a tap on a delivery way row to the fragment's listener through onDeliveryWayClick,
 * passing the tapped CheckoutDeliveryModel, and logs that model's shipTypeName. This class does
 * not change isSelected itself.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutDeliveryModel;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class DeliveryWayItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryWayFragment fragment;

    DeliveryWayItemClickListener(DeliveryWayFragment deliveryWayFragment) {
        this.fragment = deliveryWayFragment;
    }

    @Override // org.byteam.superadapter.OnItemClickListener
    public final void onItemClick(View view, int viewType, int position) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(position)}, this, changeQuickRedirect, false, 9847, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Taps are ignored when deliveryModels is null or the position is outside 0 to size
            // minus 1. For example, position 3 in a list of three is dropped.
            if (this.fragment.deliveryModels != null && position >= 0 && position < this.fragment.deliveryModels.size()) {
                // Tapping the way that is already selected is ignored, so the listener only hears
                // about changes of way.
                if (this.fragment.deliveryModels.get(position).isSelected) {
                    return;
                }
                if (this.fragment.listener != null) {
                    this.fragment.listener.onDeliveryWayClick(this.fragment.deliveryModels.get(position));
                    // The log tag is built from the tapped model's shipTypeName after the listener
                    // call has run.
                    AppLogger.logEvent(this.fragment.getContext(), 2213, 7521, "", "", 0, "floor=配送方式#type=" + this.fragment.deliveryModels.get(position).shipTypeName);
                    return;
                }
                return;
            }
        }
    }
}
