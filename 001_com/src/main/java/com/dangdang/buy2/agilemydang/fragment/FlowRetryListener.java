/*
 * Retry callback for a limit-flow view: when the view asks for a refresh, it calls onReload on the
 * collections fragment it was built with, unless a patch proxy handles the call first.
 */
package com.dangdang.buy2.agilemydang.fragment;

import com.dangdang.buy2.widget.LimitFlowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlowRetryListener implements LimitFlowView.RefreshCallback {
    public static ChangeQuickRedirect patchRedirect;
    final AgileBaseCollectionsFragment fragment;

    FlowRetryListener(AgileBaseCollectionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.fragment.onReload();
    }
}
