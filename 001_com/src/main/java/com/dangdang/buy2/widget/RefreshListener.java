/*
 * Pull-to-refresh listener for DDIndexListView. It forwards each refresh to the owner's
 * itemChangeListener as code -109 with the text "refrsh".
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshListener implements DDIndexListView.OnRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexViewMainFivePlus plus;

    RefreshListener(IndexViewMainFivePlus indexViewMainFivePlus) {
        this.plus = indexViewMainFivePlus;
    }

    @Override // com.dangdang.buy2.widget.DDIndexListView.OnRefreshListener
    public final void onRefresh() {
        // Nothing is sent when no itemChangeListener is set or when a patch handles the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25355, new Class[0], Void.TYPE).isSupported && this.plus.itemChangeListener != null) {
            this.plus.itemChangeListener.onItemChanged(-109, "refrsh");
        }
    }
}
