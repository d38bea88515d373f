/*
 * Counterpart of the ordinary-row handler for the hot-search list: on click it checks the row at
 * the stored position and, only if that row is flagged isShowMore, routes to the adapter's
 * sourceName value using the adapter's context.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HotSearchMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HotSearchBangInnerAdapter adapter;
    final int position;


    HotSearchMoreClickListener(HotSearchBangInnerAdapter adapter1, int position1) {
        adapter = adapter1;
        position = position1;
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 550, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }


        // The book is fetched by position at click time, so the row must still exist in
        // adapter.books; ordinary rows do nothing here.
        if (adapter.books.get(position).isShowMore) {
            // sourceName serves directly as the route target.
            UrlDispatcher.getInstance().route(adapter.context, adapter.sourceName).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
