/*
 * Sends a tap on a flash-sale product image to the adapter's item listener, with the tapped view
 * and the holder's adapter position read at the moment of the click. Receivers tell image taps
 * apart from other taps on the same row by the view argument.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class SecondKillImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillListAdapter adapter;
    final SuperViewHolder holder;

    SecondKillImageClickListener(SecondKillListAdapter secondKillListAdapter, SuperViewHolder superViewHolder) {
        this.adapter = secondKillListAdapter;
        this.holder = superViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18906, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The position is looked up when the click happens, not when the listener was created,
            // so later data changes are taken into account.
            this.adapter.listener.onItemClick(this.holder.getAdapterPosition(), view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
