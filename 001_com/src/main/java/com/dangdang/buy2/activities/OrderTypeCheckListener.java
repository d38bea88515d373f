package com.dangdang.buy2.activities;

import android.widget.RadioGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RadioGroup状态改变
 */
public final class OrderTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListActivity activity;

    OrderTypeCheckListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (!PatchProxy.proxy(new Object[]{radioGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 4659, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The checked button id selects the tab's callback. Swap the callback and reset the
            // loader before the reload, so the reload runs for the new tab.
            this.activity.tabLoader.currentTab = this.activity.tabCallbacks.get(i);
            this.activity.tabLoader.onTabPrepare();
            this.activity.reloadCurrentTab();
        }
    }
}
