/*
 * Handles a tap on a hot-address name. It reads the AddressItem stored as the view's tag, asks the
 * owning list adapter to select it by id, then passes the item to the adapter listener's
 * onAddressDeleted.
 */
package com.dangdang.buy2.legendfunny.address.adapter;

import android.view.View;

import com.dangdang.buy2.legendfunny.address.AddressItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AddressHotClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddressListAdapter.HotViewHolder holder;

    AddressHotClickListener(AddressListAdapter.HotViewHolder hotViewHolder) {
        this.holder = hotViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14426, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The tag is set by LegendHotAddressAdapter during binding, and an untagged view does
            // nothing. Any tag must be an AddressItem or the cast throws.
            if (view.getTag() != null) {
                AddressItem addressItem = (AddressItem) view.getTag();
                this.holder.adapter.selectAddress(addressItem.id);
                if (this.holder.adapter.listener != null) {
                    this.holder.adapter.listener.onAddressDeleted(addressItem);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
