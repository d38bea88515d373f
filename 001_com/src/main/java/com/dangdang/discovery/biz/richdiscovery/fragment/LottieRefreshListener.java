/*
 * Handles a reload from the Lottie view: after the base onReload it resets the presenter to page
 * "1" and loads data again.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.buy2.widget.lottie.AbstractLottieListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LottieRefreshListener extends AbstractLottieListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RichDiscoveryRecommendFragment fragment;

    LottieRefreshListener(RichDiscoveryRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onReload runs even when no presenter exists; only the reload request is guarded.
        super.onReload();
        if ((fragment.presenter) != null) {
            fragment.presenter.setPage("1");
            fragment.presenter.loadData();
        }
    }
}
