/*
 * Connects the Lottie refresh animation to the fragment. Each refresh first runs the base
 * listener's handling, then asks the fragment to reload.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PullRefreshListener extends LottieRefreshListener {
    /** Robust 热修复补丁入口，供 PatchProxy 使用 */
    public static ChangeQuickRedirect patchRedirect;

    final AgileMYDDFragment fragment;

    PullRefreshListener(AgileMYDDFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base onRefresh runs before reload, so its behaviour comes first.
        super.onRefresh();
        fragment.reload();
    }
}
