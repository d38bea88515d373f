/*
 * Restarts the recommend feed from its first page when the Lottie action fires, by setting page
 * "1" on the presenter and loading data.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.buy2.widget.lottie.ActionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LottieActionListener implements ActionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RichDiscoveryRecommendFragment fragment;

    LottieActionListener(RichDiscoveryRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter may be null, and then the action does nothing.
        if ((fragment.presenter) != null) {
            fragment.presenter.setPage("1");
            fragment.presenter.loadData();
        }
    }
}
