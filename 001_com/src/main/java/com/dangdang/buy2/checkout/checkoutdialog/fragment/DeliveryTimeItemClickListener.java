/*
 * Moves the isSelected mark in fragment.deliveryInfos from the previously selected date to the
 * tapped one. It then stores the new index in selectedDayIndex, refreshes fragment.adapter and
 * logs a date selection event.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutDeliveryModel;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * Handles taps on delivery dates. fragment.selectedDayIndex holds the selected date, with -1 meaning
 * none.
 */
public final class DeliveryTimeItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryTimeFragment fragment;

    DeliveryTimeItemClickListener(DeliveryTimeFragment deliveryTimeFragment) {
        this.fragment = deliveryTimeFragment;
    }

    @Override // org.byteam.superadapter.OnItemClickListener
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(position)}, this, changeQuickRedirect, false, 9817, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Tapping the date that is already selected returns before anything runs, including the
        // log.
        if (this.fragment.selectedDayIndex == position) {
            return;
        }
        // The old mark is cleared before the range check below. An out-of-range position therefore
        // leaves no date marked, while selectedDayIndex keeps the old index and the list is not
        // refreshed.
        if (this.fragment.selectedDayIndex != -1) {
            this.fragment.deliveryInfos.get(this.fragment.selectedDayIndex).isSelected = false;
        }
        if (position >= 0 && position < this.fragment.deliveryInfos.size()) {
            this.fragment.deliveryInfos.get(position).isSelected = true;
            this.fragment.selectedDayIndex = position;
            // notifyDataSetChanged redraws the whole list, so both the cleared row and the newly
            // marked row update. For example, moving from 0 to 2 changes rows 0 and 2.
            this.fragment.adapter.notifyDataSetChanged();
        }
        // The event is logged for any new position, including one that the range check rejected.
        AppLogger.logEvent(this.fragment.getContext(), 2214, 7522, "", "", 0, "floor=配送方式-送货时间#type=选择日期");
    }
}
