/*
 * Header callback that passes pull-header events on to the fragment. A position change updates the
 * white background and, if a scroll callback is set, selects the matching tab. The release state
 * is stored in the fragment's pullSearchEnabled flag, and entering the search zone shows a hint.
 */
package com.dangdang.buy2.home.fragment;

import com.dangdang.buy2.home.view.lottie.HeaderCallback;
import com.dangdang.utils.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Home21LottieListener implements HeaderCallback {

    public static ChangeQuickRedirect redirect;
    final Home21Fragment fragment;

    Home21LottieListener(Home21Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositionChanged(int i) {
        if (PatchProxy.proxy(new Object[]{i}, this, redirect, false, 14060, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.updateWhiteBackground(i);
        if (this.fragment.homeScrollCallback != null) {
            this.fragment.homeScrollCallback.selectTab(i);
        }
    }

    @Override
    public final void onReleaseToSearchState(boolean z) {
        if (PatchProxy.proxy(new Object[]{z ? (byte) 1 : (byte) 0}, this, redirect, false, 14061, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The pull-to-refresh handler reads this flag when a refresh begins and then clears it, so
        // the value here only affects the pull now in progress.
        this.fragment.pullSearchEnabled = z;
    }

    @Override
    public final void onEnterSearchZone() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 14062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppUtils.showHint(this.fragment.context);
    }
}
