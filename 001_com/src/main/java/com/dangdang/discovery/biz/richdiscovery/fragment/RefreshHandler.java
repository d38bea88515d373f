/*
 * Connects the pull-to-refresh frame to the recommend feed: it allows a pull only when the content
 * can be pulled down, and on refresh logs an event and reloads from page "1".
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

//下拉刷新
public final class RefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RichDiscoveryRecommendFragment fragment;

    RefreshHandler(RichDiscoveryRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // When a patch handles this method, its boxed Boolean result is returned in place of the
        // default check.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 27648, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Lets the pull-to-refresh library decide whether the content can be pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 27649, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // The event is logged before the null check, so it is recorded even when no presenter
        // exists to reload.
        DebugLog.logEventDetailed(fragment.context, 2106, 7117, "", "", 0, "", "");
        if ((fragment.presenter) != null) {
            fragment.presenter.setPage("1");
            fragment.presenter.loadData();
        }
    }
}
