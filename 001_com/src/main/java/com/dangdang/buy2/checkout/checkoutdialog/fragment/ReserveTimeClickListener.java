/*
 * Handles a tap on a delivery time slot. It marks the slot whose index is stored in timeView's tag
 * as the only selected ReserveTime in timeList and refreshes fragment.adapter. It then passes the
 * date at fragment.selectedDayIndex, together with the slot's start and end times, to the fragment
 * listener's timeCompleted and logs the choice. The date index is the one
 * DeliveryTimeItemClickListener maintains.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.checkout.models.CheckoutDeliveryModel;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public final class ReserveTimeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryTimeFragment fragment;
    /**
     * A raw List of CheckoutDeliveryModel.ReserveTime, so each element is cast where it is read.
     */
    final List timeList;
    /**
     * Its tag must hold an Integer; the cast and unboxing fail on any other tag or on null.
     */
    final TextView timeView;

    ReserveTimeClickListener(DeliveryTimeFragment deliveryTimeFragment, TextView textView, List list) {
        this.fragment = deliveryTimeFragment;
        this.timeView = textView;
        this.timeList = list;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9819, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.fragment.listener != null) {
                // The view's tag holds the index of the clicked time slot
                int intValue = ((Integer) this.timeView.getTag()).intValue();
                // Every slot is visited, so the previously selected slot is cleared in the same
                // pass. For example, with three slots and tag 1, the flags become false, true,
                // false.
                for (int i = 0; i < this.timeList.size(); i++) {
                    if (i == intValue) {
                        ((CheckoutDeliveryModel.ReserveTime) this.timeList.get(i)).isSelected = true;
                    } else {
                        ((CheckoutDeliveryModel.ReserveTime) this.timeList.get(i)).isSelected = false;
                    }
                }
                this.fragment.adapter.notifyDataSetChanged();
                // The date is looked up by fragment.selectedDayIndex, so a date must already be
                // selected when a slot is tapped.
                CheckoutDeliveryModel.ReserveDeliveryInfo reserveDeliveryInfo = this.fragment.deliveryInfos.get(this.fragment.selectedDayIndex);
                // If the tag is outside 0 to size minus 1, the loop marks nothing and this get
                // throws IndexOutOfBoundsException.
                CheckoutDeliveryModel.ReserveTime reserveTime = (CheckoutDeliveryModel.ReserveTime) this.timeList.get(intValue);
                // The listener receives the date object plus the slot's raw startTime and endTime,
                // not the ReserveTime itself.
                this.fragment.listener.timeCompleted(reserveDeliveryInfo, reserveTime.startTime, reserveTime.endTime);
                AppLogger.logEvent(this.fragment.getContext(), 2214, 7522, "", "", 0, "floor=配送方式-送货时间#type=选择时间");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
