/*
 * Pull-to-refresh handler for the home fragment: the frame layout first asks checkCanDoRefresh,
 * then calls onRefreshBegin. A positive check already prepares the fragment and hides the ad
 * image, so the ad is gone while the header is being pulled. Starting the refresh then updates
 * fragment state and reloads data.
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
 * 首页刷新的回调
 */
public final class HomePtrHandler implements PtrHandler {
    public static ChangeQuickRedirect patchRedirect;

    final HomeFragment fragment;

    HomePtrHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 13439, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            // A patch redirect can supply the answer itself, which skips the preparation and the
            // ad hiding below.
            return (Boolean) proxy.result;
        }
        // The library check is true when the content cannot scroll up any further, so preparation
        // happens only when a pull can actually start.
        boolean contentCanBePulledDown = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        if (contentCanBePulledDown) {
            HomeFragment.prepareRefresh(fragment);
            ViewUtils.hide(fragment.adImage);
        }
        return contentCanBePulledDown;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 13440, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        HomeFragment.beginRefresh(fragment);
        // beginRefresh runs before loadData, so fragment state is updated before the reload is
        // requested.
        fragment.loadData(false);
    }
}
