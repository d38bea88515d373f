/*
 * Handles a tap on one title label by recording its position as the adapter's selected index, then
 * passing the position and tapped view to the adapter's OnTitleClickListener if one is set.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BangTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BangListAdapter2 adapter;
    final int position;

    BangTitleClickListener(BangListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Every return path below calls onClickEventExit to close this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 54, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Sets the field directly rather than through setSelectedIndex, so no notifyDataSetChanged
        // is issued here.
        adapter.selectedIndex = position;

        if (adapter.titleClickListener != null) {
            adapter.titleClickListener.onTitleClick(position, v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
