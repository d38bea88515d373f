/*
 * Click listener bound to one adapter row. Clicking records that row's position as
 * DeliveryActivity's selected position and opens the activity's edit popup.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SelectPositionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryActivity.AddressAdapter adapter;
    final int position;

    /**
     * i is the row index this listener reports, and it does not change after construction.
     */
    SelectPositionClickListener(DeliveryActivity.AddressAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A Robust patch that reports the call as supported replaces this handler, leaving
        // selectedPosition unchanged.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3098, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Set before showEditPopup so that call sees the new position.
        this.adapter.activity.selectedPosition = this.position;
        this.adapter.activity.showEditPopup();
        NBSActionInstrumentation.onClickEventExit();
    }
}
