/*
 * Drives pull-to-refresh on the home list. The pull check reuses the library's default content
 * test, and when a pull is possible it first hides the sticky header and the ad image. Starting a
 * refresh resets the ad image and calls loadData with false.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 刷新控件状态切换监听
 */
public final class HomeRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect changeRedirect;

    final HomeFragment homeFragment;

    HomeRefreshHandler(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeRedirect, false, 16366, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxy.isSupported) return ((Boolean) proxy.result).booleanValue();
        // True means the content is at its top and can be pulled down; only then are the overlays
        // hidden.
        boolean up = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        if (up) {
            homeFragment.hideStickyHeader();
            ViewUtils.hide(homeFragment.adImageView);
        }
        return up;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeRedirect, false, 16367, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) return;
        // Reset comes before loadData, so the ad image state is cleared before new data arrives.
        homeFragment.resetAdImage();
        homeFragment.loadData(false);
    }
}
