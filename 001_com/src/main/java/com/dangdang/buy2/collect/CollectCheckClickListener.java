/*
 * Handles clicks on a product row's check control. It flips the item's selectable flag, then
 * rebinds the promo area through CollectProductVH.bindPromos so the view shows the new state.
 * Hidden items pass the click to the holder's itemClickListener instead.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CollectCheckClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectProductVH holder;

    CollectCheckClickListener(CollectProductVH vh) {
        holder = vh;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9345, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (holder.item.hidden) {
            holder.itemClickListener.onClick(v);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        CollectProduct item = holder.item;
        // The flag is flipped in place on the holder's item, and bindPromos has to run after the
        // flip so it draws the new value.
        item.selectable = !item.selectable;
        CollectProductVH.bindPromos(holder, holder.item);
        NBSActionInstrumentation.onClickEventExit();
    }
}
