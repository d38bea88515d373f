/*
 * Pull-down header callback that feeds header movement back into the host fragment. Position
 * changes resize the host's white background. The release state sets navigationVisibleFlag, which
 * PullRefreshHandler.onRefreshBegin reads to choose between the refresh path and opening search.
 * Entering the search zone shows a hint through AppUtils.
 */
package com.dangdang.buy2.home.fragment;

import com.dangdang.buy2.home.view.lottie.HeaderCallback;
import com.dangdang.utils.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 下拉动效回调.
 *
 */
public final class HomeLottieCallback implements HeaderCallback {

    public static ChangeQuickRedirect quickRedirect;
    final HelloHomeFragment host;

    HomeLottieCallback(HelloHomeFragment host) {
        this.host = host;
    }

    @Override
    public final void onPositionChanged(int offset) {
        if (PatchProxy.proxy(new Object[]{new  Integer(offset)}, this, quickRedirect, false, 13991, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The height follows the drag. For example, headerHeight 120 plus offset 40 gives 160, and
        // a negative offset shrinks it below headerHeight.
        host.setWhiteBgHeight(host.headerHeight + offset);
    }

    @Override
    public final void onReleaseToSearchState(boolean visible) {
        if (PatchProxy.proxy(new Object[]{ visible ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 13992, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        host.navigationVisibleFlag = visible;
    }

    @Override
    public final void onEnterSearchZone() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13993, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        AppUtils.showHint(host.getContext());
    }
}
