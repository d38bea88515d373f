/*
 * Click handler bound to one row of the hot-search list: at click time it looks up the row's book
 * by the stored position and, for ordinary rows, routes to the book's product URL using the
 * adapter's context. Rows flagged isShowMore are skipped here and handled by the separate
 * more-click handler.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HotSearchClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HotSearchBangInnerAdapter adapter;
    /**
     * Fixed at construction and used as an index into adapter.books on every click, so it must
     * stay within that list's bounds.
     */
    final int position;


    HotSearchClickListener(HotSearchBangInnerAdapter adapter1, int position1) {
        adapter = adapter1;
        position = position1;
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 549, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Show-more rows navigate nowhere from this handler.
        if (!adapter.books.get(position).isShowMore) {

            String productUrl = adapter.books.get(position).productUrl;
            UrlDispatcher.getInstance().route(adapter.context, productUrl).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
