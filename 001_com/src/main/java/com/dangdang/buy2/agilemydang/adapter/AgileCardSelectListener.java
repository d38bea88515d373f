/*
 * Moves a card into the selected group on click. It asks the adapter for the group header's
 * position, takes the item out, marks it index 1 and inserts it at that position, then refreshes
 * the empty-state rows.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.buy2.agilemydang.model.AgileBaseInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 卡片选中listener
 */
@NBSInstrumented
public final class AgileCardSelectListener implements View.OnClickListener {
    /**
     * patch redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * adapter
     */
    final AgileCardEditingAdapter adapter;
    /**
     * item
     */
    final AgileBaseInfo item;

    /**
     * 构造
     *
     * @param adapter adapter
     * @param item    item
     */
    AgileCardSelectListener(AgileCardEditingAdapter adapter, AgileBaseInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6087, new Class[]{View.class}, void.class).isSupported) {
            int pos = AgileCardEditingAdapter.findGroupHeaderIndex(this.adapter);
            // A position of zero or below skips the whole move and leaves the list unchanged.
            if (pos > 0) {
                this.adapter.remove(this.item);
                this.item.index = 1;
                // The insert uses the position found before the removal. For example, if 3 was
                // returned, the item goes in at index 3 of the list after the item was taken out.
                this.adapter.add(pos, this.item);
                AgileCardEditingAdapter.refreshEmptyTips(this.adapter);
            }
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
