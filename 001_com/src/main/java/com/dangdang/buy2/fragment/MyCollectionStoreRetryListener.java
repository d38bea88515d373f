/*
 * Retry hook handed to the limit view on error 480; when the limit view asks for a refresh, the
 * store fragment reloads its shop list.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.LimitFlowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionStoreRetryListener implements LimitFlowView.RefreshCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCollectionStoreLoadCallback callback;

    MyCollectionStoreRetryListener(MyCollectionStoreLoadCallback myCollectionStoreLoadCallback) {
        this.callback = myCollectionStoreLoadCallback;
    }

    @Override // com.dangdang.buy2.widget.LimitFlowView.RefreshCallback
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fragment is reached through the load callback that created this listener.
        this.callback.fragment.loadShops();
    }
}
