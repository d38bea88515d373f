/*
 * Click listener for one first-level row that reports its stored position to the adapter's select
 * listener, wrapped in click-tracking enter and exit calls.
 */
package com.dangdang.buy2.categories.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryMainClickListener implements View.OnClickListener {
    final CategoryMainAdapter adapter;
    final int position;
    public static ChangeQuickRedirect redirector;

    CategoryMainClickListener(CategoryMainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Each path out of onClick calls onClickEventExit after this enter, including when the
        // redirect hook takes the call, so the tracking calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 7886, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (adapter.selectListener != null) {
            adapter.selectListener.onItemSelected(position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
