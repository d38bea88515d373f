/*
 * Switches the order list to the tab of the checked radio button. It looks up the tab in
 * activity.tabs by the checked id, resets the tab helper and refreshes the list, then reports the
 * change to Sensors tracking.
 */
package com.dangdang.buy2.activities;

import android.widget.RadioGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderListTabChangeListener implements RadioGroup.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderListActivity activity;

    OrderListTabChangeListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (PatchProxy.proxy(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 5809, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            return;
        }
        // currentTab must be set before reset and refreshList so that both act on the newly chosen
        // tab. The cast requires the stored entry to be an OrderTab.
        this.activity.tabHelper.currentTab = (OrderListActivity.OrderTab) this.activity.tabs.get(checkedId);
        this.activity.tabHelper.reset();
        this.activity.refreshList();
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }
}
