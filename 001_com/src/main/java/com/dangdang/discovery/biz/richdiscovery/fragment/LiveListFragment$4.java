/*
 * Retry listener for the full-page error view: after the base listener handles the refresh event,
 * it resets paging to the first page and reloads the list.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LiveListFragment$4 extends LottieRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LiveListFragment fragment;

    LiveListFragment$4(LiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRefresh();
        this.fragment.page = "1";
        this.fragment.getData();
    }
}
