/*
 * Forwards a click on the clear control to the tree view's category listener with a null category,
 * reading the listener from the tree view at click time.
 */
package com.dangdang.buy2.shop.view.treelist;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
/**
 * ClearSelectionClickListener
 * <br/>1. 清除分类树item的监听, 回调空分类
 */
public final class ClearSelectionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;

    /**
     * The tree view.
     */
    final DDCategoryTreeView treeView;

    /**
     * Instantiates a new clear selection click listener.
     *
     * @param treeView the tree view
     */
    ClearSelectionClickListener(final DDCategoryTreeView treeView) {
        this.treeView = treeView;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported PatchProxy result means the redirect has already handled the click, so only
        // the exit event is recorded before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 19789, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (this.treeView.categoryListener != null) {
            // Null means no category is selected, whereas CategoryClickListener passes
            // currentCategory, so onCategoryClick must accept a null category.
            this.treeView.categoryListener.onCategoryClick(v, null);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
