/*
 * Forwards a tap on a tab title to the adapter's tab listener, passing the tab's index fixed when
 * the title view was made.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    TabClickListener(TabTitleAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    final TabTitleAdapter owner;

    final int position;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the tap, the exit call still runs before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 27379, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The listener is read from the adapter at click time. A listener set after the titles
        // were built still gets taps, and with none set the tap does nothing.
        if (owner.listener != null) {
            owner.listener.onClick(position);
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
