/*
 * Connects ViewerMainFragment to the pull-to-refresh frame. It decides when a pull may start, and
 * when a refresh begins it resets the fragment's state and loads a page.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class RefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect patchRedirect;
    final ViewerMainFragment fragment;

    RefreshHandler(ViewerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A patched result is returned as it is. Otherwise PtrDefaultHandler allows the pull only
        // when the content view cannot scroll further up, so pulling in the middle of the list
        // scrolls instead of refreshing.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 31059,
                new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 31060, new Class[]{PtrFrameLayout.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // resetState must run before loadPage, so the load starts from the reset state rather than
        // continuing from the previous page.
        ViewerMainFragment.resetState(fragment);
        fragment.loadPage();
    }
}
