/*
 * Opens a comment item's link when its view is clicked. It routes item.linkUrl through the
 * UrlDispatcher singleton with the fragment's context. The route is tagged with a source string
 * that names the tab and a sub-tab chosen from the fragment's commentAllType. The NBS enter and
 * exit calls bracket the handler on both return paths.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.view.View;

import com.dangdang.buy2.commentcentre.model.CommentItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentedUrlClickListener implements View.OnClickListener {
    /**
     * Holder of the fragment whose context and commentAllType the click uses.
     */
    final CommentedListFragment$1 outer;
    final CommentItem item;

    CommentedUrlClickListener(CommentedListFragment$1 outer, CommentItem item) {
        this.outer = outer;
        this.item = item;
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 9746, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit is recorded before the early return as well, so every enter has a matching
            // exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // sub_tab gets the first label only when commentAllType is 0; any other value, for example
        // 1, gives the second label.
        UrlDispatcher.getInstance().route(this.outer.fragment.getContext(), this.item.linkUrl).withSource("tab=已评价&sub_tab=" + (this.outer.fragment.commentAllType == 0 ? "全部" : "图书")).start();

        NBSActionInstrumentation.onClickEventExit();
    }
}
