/*
 * Sends a tap on a brand list row to the adapter's item listener, with the row's adapter position
 * and the tapped view. The position comes from the holder at click time, so it reflects rows
 * inserted or removed after binding. It is not a value captured when the listener was created.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class BrandSecondKillItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandSecondKillListAdapter adapter;
    final SuperViewHolder holder;

    BrandSecondKillItemClickListener(BrandSecondKillListAdapter brandSecondKillListAdapter, SuperViewHolder superViewHolder) {
        this.adapter = brandSecondKillListAdapter;
        this.holder = superViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18889, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.adapter.listener.onItemClick(this.holder.getAdapterPosition(), view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
