/*
 * Handles a tap on an address list row and forwards it to the owning adapter's
 * actionCallback.onItemClick. What happens depends on the adapter's type field. Type 1 passes
 * every click on. Other types pass on only clicks on entries not already selected, after calling
 * selByAddressId with the id.
 */
package com.dangdang.buy2.legend.address.adapter;

import android.view.View;

import com.dangdang.buy2.legend.address.AddressInfo;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final AddressListAdapter.ViewHolder holder;
    final AddressInfo address;

    ItemClickListener(AddressListAdapter.ViewHolder holder, AddressInfo address) {
        this.holder = holder;
        this.address = address;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13714, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Entries whose id CommonUtils.isEmptyString reports empty are ignored entirely.
        if (CommonUtils.isEmptyString(address.id)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (holder.adapter.type == 1) {
            // In type 1 the entry's position is overwritten with the type value, 1, and the
            // selection is not touched.
            address.position = holder.adapter.type;
        } else {
            if (address.selected) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            holder.adapter.selByAddressId(address.id);
        }
        if (null != holder.adapter.actionCallback) {
            holder.adapter.actionCallback.onItemClick(address);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
