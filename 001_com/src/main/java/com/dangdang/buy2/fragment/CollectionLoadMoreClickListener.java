/*
 * Click handler for the collection list's load-more footer: every click that the patch redirect
 * does not take over calls the fragment's loadMore directly, with no paging check of its own.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 收藏列表的点击加载更多事件
 */
@NBSInstrumented
public final class CollectionLoadMoreClickListener implements View.OnClickListener {
    final MyCollectionProductFragment fragment;

    CollectionLoadMoreClickListener(MyCollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Returning early here skips loadMore but still closes the instrumented click.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11031, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        fragment.loadMore();
        NBSActionInstrumentation.onClickEventExit();
    }
}
