/*
 * Forwards a click on a category tag row to the adapter's OnTagSelectedListener, with the row
 * position captured when the row was bound.
 */
package com.dangdang.buy2.legendfunny.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * tag的按钮监听
 * */
@NBSInstrumented
public final class CategoryTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryTagsAdapter adapter;
    final int position;

    CategoryTagClickListener(LegendCategoryTagsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14396, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no listener set the click is ignored; this listener does not touch selectedIndex,
        // so the highlight only moves if the callback updates it.
        if (adapter.listener != null) {
            adapter.listener.onTagSelected(position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
