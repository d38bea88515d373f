/*
 * Handles a tap on a list address. Items without an id are ignored; otherwise the tap is reported
 * to the adapter's listener as a pick, with behaviour split on the adapter's mode.
 */
package com.dangdang.buy2.legendfunny.address.adapter;

import android.view.View;

import com.dangdang.buy2.legendfunny.address.AddressItem;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AddressItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddressListAdapter.ViewHolder holder;
    final AddressItem address;

    AddressItemClickListener(AddressListAdapter.ViewHolder viewHolder, AddressItem addressItem) {
        this.holder = viewHolder;
        this.address = addressItem;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14428, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (!CommonUtils.isEmptyString(this.address.id)) {
                // In mode 1 the item's index is set to 1 and the pick is reported even if the item
                // is already selected. In any other mode, an already selected item ends the click
                // early, and an unselected one is first selected by id.
                if (this.holder.adapter.mode == 1) {
                    this.address.index = this.holder.adapter.mode;
                } else if (this.address.selected) {
                    // The exit call is repeated before the early return so each enter stays paired
                    // with an exit.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    this.holder.adapter.selectAddress(this.address.id);
                }
                if (this.holder.adapter.listener != null) {
                    this.holder.adapter.listener.onAddressPicked(this.address);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
