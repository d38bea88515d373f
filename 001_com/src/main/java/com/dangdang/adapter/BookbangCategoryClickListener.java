/*
 * Forwards a click on one category cell to the adapter's category listener, passing the category
 * found at a stored position together with that position. Each instance is bound to one adapter
 * and one index when it is created, and the click is wrapped in instrumentation enter and exit
 * calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookbangCategoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;

    final BookbangHorizonalCategoryAdapter adapter;
    /**
     * Index into the adapter's categories list; the item is looked up when the click happens, not
     * when this listener is built.
     */
    final int position;

    BookbangCategoryClickListener(BookbangHorizonalCategoryAdapter bookbangHorizonalCategoryAdapter, int i) {
        this.adapter = bookbangHorizonalCategoryAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 156, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The listener is optional; with none set, a click does nothing beyond the instrumentation
        // calls.
        if (this.adapter.categoryClickListener != null) {
            this.adapter.categoryClickListener.onCategoryClick((BangTabCategory) this.adapter.categories.get(this.position), this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
