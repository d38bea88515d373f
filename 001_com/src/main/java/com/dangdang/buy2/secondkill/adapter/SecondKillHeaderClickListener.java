package com.dangdang.buy2.secondkill.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class SecondKillHeaderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillListAdapter adapter;
    final SuperViewHolder holder;

    SecondKillHeaderClickListener(SecondKillListAdapter secondKillListAdapter, SuperViewHolder superViewHolder) {
        this.adapter = secondKillListAdapter;
        this.holder = superViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a hot patch reports isSupported, the forwarding call is skipped and the patch
        // handles the click instead.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18904, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.adapter.listener.onItemClick(this.holder.getAdapterPosition(), view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
