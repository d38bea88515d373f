/*
 * Handles a tap on one header address. It makes the tapped position the only selected item in the
 * adapter's list, redraws the adapter, then reports the tapped address to the adapter's listener
 * if one is set.
 */
package com.dangdang.buy2.legendfunny.address.adapter;

import android.view.View;

import com.dangdang.buy2.legendfunny.address.AddressItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AddressHeaderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddressHeaderAdapter adapter;
    final int position;
    final AddressItem address;

    AddressHeaderClickListener(AddressHeaderAdapter adapter, int position, AddressItem address) {
        this.adapter = adapter;
        this.position = position;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14418, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (!ListUtils.isEmpty(this.adapter.addresses)) {
                int i = 0;
                // Single selection: with five items and position 2, only index 2 ends with
                // selected true. A position past the end leaves every item unselected.
                while (i < this.adapter.addresses.size()) {
                    if (i == this.position) {
                        ((AddressItem) this.adapter.addresses.get(i)).selected = true;
                    } else {
                        ((AddressItem) this.adapter.addresses.get(i)).selected = false;
                    }
                    i++;
                }
                this.adapter.notifyDataSetChanged();
            }
            // The listener is told even when the list is empty, and it receives the item captured
            // at bind time.
            if (this.adapter.listener != null) {
                this.adapter.listener.onAddressSelected(this.address);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
