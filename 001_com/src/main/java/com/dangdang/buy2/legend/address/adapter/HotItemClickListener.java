/*
 * Handles taps on hot-address names. It reads the AddressInfo stored as the clicked view's tag,
 * passes its id to the owning adapter's selByAddressId, then notifies actionCallback.onItemSelect.
 */
package com.dangdang.buy2.legend.address.adapter;

import android.view.View;

import com.dangdang.buy2.legend.address.AddressInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HotItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final AddressListAdapter.HotViewHolder holder;

    HotItemClickListener(AddressListAdapter.HotViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13712, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // A view with no tag is ignored. The tag must be an AddressInfo, or the cast throws
        // ClassCastException.
        if (null != v.getTag()) {
            AddressInfo address = (AddressInfo) v.getTag();
            holder.adapter.selByAddressId(address.id);
            // actionCallback may be null, and then only the adapter's selByAddressId call runs.
            if (null != holder.adapter.actionCallback) {
                holder.adapter.actionCallback.onItemSelect(address);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
