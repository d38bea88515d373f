/*
 * Forwards a tap on one tab of the store indicator to the adapter's tab listener. It passes the
 * tab index fixed when the listener was built, together with the tapped view cast to MoreStoreTab.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MoreStoreIndicatorAdapter adapter;
    final int index;

    StoreTabClickListener(MoreStoreIndicatorAdapter adapter, int i) {
        this.adapter = adapter;
        this.index = i;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Nothing happens when no tab listener is set or when the patch proxy takes over. The view
        // must be a MoreStoreTab, otherwise the cast throws ClassCastException.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15161, new Class[]{View.class}, Void.TYPE).isSupported && this.adapter.onTabClickListener != null) {
            this.adapter.onTabClickListener.onTabClick(this.index, (MoreStoreIndicatorAdapter.MoreStoreTab) v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
