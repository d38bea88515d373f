/*
 * Flips the expanded state of the adapter's current group and rebuilds its items, so a tap on the
 * expand/collapse cell switches between five cells and the full list.
 */
package com.dangdang.buy2.categories.adapter;

import com.dangdang.buy2.categories.callback.RefreshCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 切换分组的展开/收起状态
 */
public final class GroupExpandListener implements RefreshCallback {
    final CategoryGroupAdapter categoryAdapter;
    public static ChangeQuickRedirect redirector;

    GroupExpandListener(CategoryGroupAdapter categoryAdapter) {
        this.categoryAdapter = categoryAdapter;
    }

    @Override
    public final void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 7883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no group set yet, the call does nothing.
        if (this.categoryAdapter.group != null) {
            this.categoryAdapter.group.isExpanded = !categoryAdapter.group.isExpanded;
            this.categoryAdapter.refreshItems();
        }
    }
}
