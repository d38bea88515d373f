/*
 * Sends a tap on a flash-sale list footer to the adapter's item listener, with the holder's
 * current adapter position and the tapped view. The listener field is read at click time, so
 * whichever listener the adapter holds then gets the call.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class SecondKillFooterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillListAdapter adapter;
    final SuperViewHolder holder;

    SecondKillFooterClickListener(SecondKillListAdapter secondKillListAdapter, SuperViewHolder superViewHolder) {
        this.adapter = secondKillListAdapter;
        this.holder = superViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit calls bracket the handler for click monitoring, and exit runs even
        // when a patch takes over the body.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18905, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.adapter.listener.onItemClick(this.holder.getAdapterPosition(), view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
