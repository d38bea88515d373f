/*
 * Handles a tap on one header row. It makes that row the only selected entry in the adapter's
 * list, redraws the adapter, then reports the captured address to the adapter's selectListener.
 * NBSActionInstrumentation enter and exit calls wrap the click on every return path.
 */
package com.dangdang.buy2.legend.address.adapter;

import android.view.View;

import com.dangdang.buy2.legend.address.AddressInfo;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HeaderItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final AddressHeaderAdapter adapter;
    final int position;
    final AddressInfo address;

    HeaderItemClickListener(AddressHeaderAdapter adapter, int position, AddressInfo address) {
        this.adapter = adapter;
        this.position = position;
        this.address = address;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13704, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Example: with four entries and position 2, entries 0, 1 and 3 become unselected and
        // entry 2 selected. An empty list skips both this step and the redraw.
        if (!ListUtils.isEmpty(adapter.addresses)) {
            for (int i = 0; i < adapter.addresses.size(); i++) {
                if (i == position) {
                    adapter.addresses.get(i).selected = true;
                } else {
                    adapter.addresses.get(i).selected = false;
                }
            }
            adapter.notifyDataSetChanged();
        }
        // The callback still fires when the list is empty.
        if (null != adapter.selectListener) {
            adapter.selectListener.onAddressSelected(address);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
