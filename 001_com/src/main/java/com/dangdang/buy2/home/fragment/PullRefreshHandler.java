/*
 * Pull-to-refresh handler for the home page. checkCanDoRefresh uses the library's default
 * pull-down check and shows the host's white background only while a pull is possible.
 * onRefreshBegin reads the host's navigationVisibleFlag, which HomeLottieCallback sets. When the
 * flag is false, it tracks event 4065 and shows the host's empty state; when true, it tracks event
 * 4606 and opens search. Afterwards it clears the flag, so the next pull starts on the first path
 * unless the header sets the flag again.
 */
package com.dangdang.buy2.home.fragment;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新处理.
 *
 */
public final class PullRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect quickRedirect;
    final HelloHomeFragment host;

    PullRefreshHandler(HelloHomeFragment host) {
        this.host = host;
    }

    /**
     * 根据内容能否下拉切换白色背景
     */
    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{frame, content, header}, this, quickRedirect, false, 13994, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // The same result goes back to the pull layout, so the background's visibility always
            // matches whether a pull is allowed.
            boolean ret = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            if (ret) {
                ViewUtils.show(host.whiteBgView);
            } else {
                ViewUtils.hide(host.whiteBgView);
            }

            return ret;
        }
    }

    /**
     * 下拉开始处理
     */
    @Override
    public final void onRefreshBegin(PtrFrameLayout in) {
        if (PatchProxy.proxy(new Object[]{in}, this, quickRedirect, false,  13995, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!host.navigationVisibleFlag) {
            host.trackEvent(4065, (String)null);
            host.showEmptyState();
        } else {
            host.trackEvent(4606, "floor=下拉搜索");

            // Without an activity callback, search does not open, and finishRefresh is not called
            // from here.
            if (host.activityCallback != null) {
                host.activityCallback.openSearch();

                if(StringUtils.isEnabled(host.getContext())) {
                    host.finishRefresh();
                }
            }
        }

        // Reset on both paths so that a stale search state cannot carry into the next pull.
        host.navigationVisibleFlag = false;
    }
}
