/*
 * Toggles a product row's pinned flag on each click and redraws the select icon from the new value
 * through CollectProductVH.updateSelectIcon. Unlike the action and check listeners, it has no
 * hidden-item branch, so hidden items are toggled too.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CollectToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectProductVH holder;

    CollectToggleClickListener(CollectProductVH collectProductVH) {
        holder = collectProductVH;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9346, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        CollectProduct item = holder.item;
        // The flag is flipped before updateSelectIcon runs, so the icon is drawn from the new
        // value.
        item.pinned = !item.pinned;
        CollectProductVH.updateSelectIcon(holder, holder.item.pinned);
        NBSActionInstrumentation.onClickEventExit();
    }
}
