/*
 * Makes a tapped self-pickup address the single selected one in its adapter. The adapter's
 * selectedInfo points at the chosen entry, and each entry's isChecked flag is kept in step with
 * it. On a change, the old entry is cleared, the new one is set, and the list is redrawn.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.SelfPickAddressInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SelfPickAddressClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ReceiverSelfPickAdapter adapter;
    final SelfPickAddressInfo info;

    SelfPickAddressClickListener(ReceiverSelfPickAdapter adapter, SelfPickAddressInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 983, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Tapping the already selected address changes nothing and skips the redraw. For example,
        // going from A to B sets A false, sets B true and refreshes once.
        if (adapter.selectedInfo != info) {
            if (adapter.selectedInfo != null) {
                adapter.selectedInfo.isChecked = false;
            }
            adapter.selectedInfo = info;
            adapter.selectedInfo.isChecked = true;
            adapter.notifyDataSetChanged();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
