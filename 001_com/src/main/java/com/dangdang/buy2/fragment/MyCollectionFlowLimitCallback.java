/*
 * Refresh callback for the flow-limit view, set by the result runnable when a first-page load was
 * rate-limited. Its onRefresh reaches the fragment through the runnable and its request callback,
 * then reloads from page 1.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.LimitFlowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionFlowLimitCallback implements LimitFlowView.RefreshCallback {
    final MyCollectionResultRunnable parent;

    MyCollectionFlowLimitCallback(MyCollectionResultRunnable parent) {
        this.parent = parent;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        parent.parent.fragment.loadPage(1);
    }
}
