/*
 * Long-press handler for one address row. It asks the activity to show a copy popup anchored on
 * that row's item view for that address, and every return path closes the NBS enter/exit pair.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AddressLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryActivity.AddressAdapter adapterHolder;
    final DeliveryActivity.AddressAdapter.AddressViewHolder itemHolder;
    final Address address;

    AddressLongClickListener(DeliveryActivity.AddressAdapter adapter, DeliveryActivity.AddressAdapter.AddressViewHolder viewHolder, Address address) {
        this.adapterHolder = adapter;
        this.itemHolder = viewHolder;
        this.address = address;
    }

    @Override
    public final boolean onLongClick(View view) {
        NBSActionInstrumentation.onLongClickEventEnter(view, this);
        // When a patch replaces this method, its Boolean result is returned instead, and the exit
        // call still runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4188, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean handled = (Boolean) result.result;
            NBSActionInstrumentation.onLongClickEventExit();
            return handled;
        }
        this.adapterHolder.activity.showCopyPopup(this.itemHolder.itemView, this.address);
        NBSActionInstrumentation.onLongClickEventExit();
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click to the row.
        return true;
    }
}
