/*
 * Pull-to-refresh handler for the live list's refresh frame. The frame asks checkCanDoRefresh
 * whether a pull may start, and when a refresh begins the handler restarts loading from the first
 * page.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class LiveListFragment$2 implements PtrHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LiveListFragment fragment;

    LiveListFragment$2(LiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View footer) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{frame, content, footer}, this, changeQuickRedirect, false, 32008, new Class[]{
                PtrFrameLayout.class,
                View.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Delegates to the pull-to-refresh library's default test of whether the content view can
        // be pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, footer);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 32009, new Class[]{PtrFrameLayout.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Resetting page before getData makes the request ask for page 1. The reply then replaces
        // the list rather than appending when the server's pageIndex is "1".
        this.fragment.page = "1";
        this.fragment.getData();
    }
}
