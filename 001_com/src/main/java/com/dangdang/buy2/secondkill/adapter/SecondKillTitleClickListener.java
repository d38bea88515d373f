/*
 * Sends a tap on a flash-sale row title to the adapter's item listener, with the tapped view and
 * the holder's adapter position read at click time. The listener gets the same position as taps on
 * the row's other views, and tells them apart by the view passed in.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class SecondKillTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillListAdapter adapter;
    final SuperViewHolder holder;

    SecondKillTitleClickListener(SecondKillListAdapter secondKillListAdapter, SuperViewHolder superViewHolder) {
        this.adapter = secondKillListAdapter;
        this.holder = superViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18907, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Reading the position now instead of at bind time keeps it correct after the list has
            // shifted.
            this.adapter.listener.onItemClick(this.holder.getAdapterPosition(), view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
