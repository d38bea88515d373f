/*
 * Forwards a click on a browsing-history row to the adapter's mListener as onHistoryItemClick,
 * passing the product captured when the listener was made.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BrowsingHistoryItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BrowsingHistoryAdapter adapter;
    final BaseProductInfo productInfo;

    BrowsingHistoryItemClickListener(BrowsingHistoryAdapter adapter, BaseProductInfo productInfo) {
        this.adapter = adapter;
        this.productInfo = productInfo;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, the instrumentation is closed before the early
        // return.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6198, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // mListener is read at click time, so a listener set or cleared after binding takes
        // effect; with none set the click does nothing.
        if (adapter.mListener != null) {
            adapter.mListener.onHistoryItemClick(productInfo);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
