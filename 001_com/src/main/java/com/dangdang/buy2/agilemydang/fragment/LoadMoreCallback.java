/*
 * Forwards LimitFlowView's refresh request to the owning AgileBaseCollectionsFragment. Each
 * onRefresh call triggers refreshData on that fragment unless a Robust patch handles the call
 * first.
 */
package com.dangdang.buy2.agilemydang.fragment;

import com.dangdang.buy2.widget.LimitFlowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadMoreCallback implements LimitFlowView.RefreshCallback {
    public static ChangeQuickRedirect patchRedirect;
    final AgileBaseCollectionsFragment fragment;

    LoadMoreCallback(AgileBaseCollectionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.fragment.refreshData();
    }
}
