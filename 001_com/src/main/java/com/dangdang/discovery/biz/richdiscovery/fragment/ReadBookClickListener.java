/*
 * Delegates a tap on a want-read book row to RichWantReadFragment.onBookClick with the adapter's
 * fragment, keeping no state beyond the adapter reference.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReadBookClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RichWantReadFragment.ReadBookAdapter adapter;

    ReadBookClickListener(RichWantReadFragment.ReadBookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both the early return and the normal end call onClickEventExit, so the bracket opened by
        // onClickEventEnter is closed on every path.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27708, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        RichWantReadFragment.onBookClick(adapter.fragment);
        NBSActionInstrumentation.onClickEventExit();
    }
}
