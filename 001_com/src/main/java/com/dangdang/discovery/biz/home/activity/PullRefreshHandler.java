/*
 * Gates and starts pull-to-refresh on the discovery feed. A pull is allowed only when the app bar
 * is fully expanded (pendingRequest, set by AppBarOffsetListener) and the content itself can be
 * pulled down; starting a refresh asks the activity to load feeds again.
 */
package com.dangdang.discovery.biz.home.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class PullRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect patchRedirect;
  final NewDiscoveryActivity activity;

    PullRefreshHandler(NewDiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The redirect's Boolean answer, when supported, replaces the check entirely.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 31059, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Both conditions must hold: an expanded bar with content that can still scroll up, or
        // content at the top under a collapsed bar, does not refresh.
        return this.activity.pendingRequest && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 31060, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // The refresh is carried out by the activity's loadFeeds, whose response later reaches the
        // feed callback.
        this.activity.loadFeeds(false, true);
    }
}
