/*
 * Forwards a click on a category tree item to the tree view's category listener along with the
 * tree's current category. Both are read from the tree view at click time, so changes made to
 * either after construction still apply.
 */
package com.dangdang.buy2.shop.view.treelist;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
/**
 * CategoryClickListener
 * <br/>1.分类树的item监听, 回调当前分类
 */
public final class CategoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;

    /**
     * The tree view.
     */
    final DDCategoryTreeView treeView;

    /**
     * Instantiates a new node click listener.
     *
     * @param treeView the tree view
     */
    CategoryClickListener(final DDCategoryTreeView treeView) {
        this.treeView = treeView;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, the redirect has run in place of this
        // body, so the body is skipped, but the exit event is still recorded to keep it paired
        // with the enter.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 19788, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no listener set, the click does nothing beyond the instrumentation events.
        if (this.treeView.categoryListener != null) {
            this.treeView.categoryListener.onCategoryClick(v, this.treeView.currentCategory);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
