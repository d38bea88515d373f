/*
 * Moves an editing card from its current place to the end of the adapter's list as an unselected
 * index-2 entry, then has the adapter refresh its empty-state rows.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.buy2.agilemydang.model.AgileBaseInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 删除listener
 */
@NBSInstrumented
public final class AgileCardDeleteListener implements View.OnClickListener {

    /**
     * patch redirect
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * item
     */
    final AgileBaseInfo item;
    /**
     * adapter
     */
    final AgileCardEditingAdapter adapter;

    /**
     * construct
     *
     * @param adapter adapter
     * @param item    item
     */
    AgileCardDeleteListener(AgileCardEditingAdapter adapter, AgileBaseInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6091, new Class[]{View.class}, void.class).isSupported) {
            // Removing first keeps the same item from being in the list twice once it is appended
            // below.
            this.adapter.remove(this.item);
            // Index 2 is also the row's view type, and AgileCardEditingTypeProvider maps it to the
            // card layout.
            this.item.index = 2;
            // Clearing selected makes the re-added card start closed, so the next tap on it takes
            // the expand path.
            this.item.selected = false;
            this.adapter.add(this.item);
            AgileCardEditingAdapter.refreshEmptyTips(this.adapter);
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
