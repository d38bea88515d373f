/*
 * Forwards pull-to-refresh to the DDMixFragemt given at construction, calling its refreshHandler
 * after the parent listener's onRefresh.
 */
package com.dangdang.business.mixpage.fragment;

import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 下拉刷新的监听器
 */
public final class MixFragmentRefreshListener extends LottieRefreshListener {
    /** 补丁 */
    public static ChangeQuickRedirect patchRedirect;
    final DDMixFragemt fragment;

    MixFragmentRefreshListener(DDMixFragemt fragment) {
        this.fragment = fragment;
    }

    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRefresh();
        // refreshHandler is read when the event fires, not captured at construction, so a handler
        // set later is still used.
        if (this.fragment.refreshHandler != null) {
            this.fragment.refreshHandler.refresh();
        }
    }
}
