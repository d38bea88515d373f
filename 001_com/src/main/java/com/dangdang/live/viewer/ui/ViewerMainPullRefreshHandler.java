/*
 * Connects ViewerMainFragment to the PtrFrameLayout pull-to-refresh widget. A pull may start only
 * when PtrDefaultHandler finds the content can be pulled down. Once a refresh begins, the
 * fragment's page state is reset and its data is loaded again; ViewerMainDataCallback later ends
 * the refresh on success or failure.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新：检查内容能否下拉，刷新开始时重置状态并重新加载。
 */
public final class ViewerMainPullRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect patchRedirect;

    final ViewerMainFragment fragment;

    ViewerMainPullRefreshHandler(ViewerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // This redirect returns a boolean, so the value is taken from PatchProxyResult rather than
        // only checking isSupported.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ptrFrameLayout, content, header}, this, patchRedirect, false, 35874,
                new Class[]{PtrFrameLayout.class, View.class, View.class},
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, patchRedirect, false, 35875,
                new Class[]{PtrFrameLayout.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The reset comes before loadData so the load starts from the fresh page state.
        fragment.resetPageState();
        fragment.loadData();
    }
}
