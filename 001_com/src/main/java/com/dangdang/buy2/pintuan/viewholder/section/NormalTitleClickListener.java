/*
 * Click handler for the plain sort option, which SortHeaderVH builds with position 0. On click it
 * reads the filter at that position from the captured list. If a callback exists, it passes the
 * header's current selection, the clicked filter, its position and the locked flag to
 * showPurchase.
 */
package com.dangdang.buy2.pintuan.viewholder.section;

import android.view.View;

import com.dangdang.buy2.pintuan.a.GroupDetailContract.GroupDetailView;
import com.dangdang.buy2.pintuan.model.PintuanFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public final class NormalTitleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final List items;
    final GroupDetailView callback;
    final int position;
    final SortHeaderVH host;

    NormalTitleClickListener(SortHeaderVH host, List items, int position, GroupDetailView callback) {
        this.host = host;
        this.items = items;
        this.position = position;
        this.callback = callback;
    }

    @Override 
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17730, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // This listener does not change the host's selectedIndex or selectedItem itself, and a
        // null callback skips the call entirely.
        PintuanFilter newSelected = (PintuanFilter) items.get(position);
        if (null != callback) {
            callback.showPurchase(host.selectedItem, host.selectedIndex,
                    newSelected, position, host.locked);
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
