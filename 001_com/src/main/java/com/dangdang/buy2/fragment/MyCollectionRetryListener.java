/*
 * Refresh hook that the load callback attaches to the limitFlowView after a 480 reply. A refresh
 * calls the fragment's loadStores(), reaching the fragment through the callback's own fragment
 * reference.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.LimitFlowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionRetryListener implements LimitFlowView.RefreshCallback {
    /**
     * the callback
     */
    final MyCollectionLoadCallback callback;

    /**
     * construtor of MyCollectionRetryListener
     */
    MyCollectionRetryListener(MyCollectionLoadCallback callback) {
        this.callback = callback;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13012,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        callback.fragment.loadStores();
    }
}
