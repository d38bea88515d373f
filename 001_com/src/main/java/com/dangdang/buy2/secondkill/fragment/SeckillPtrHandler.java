/*
 * Pull-to-refresh handler for a session product list. Starting a refresh resets paging, marks the
 * load as a pull-down and reloads the fragment's session; whether a pull may start is left to the
 * library's default check.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class SeckillPtrHandler implements PtrHandler {

    public static ChangeQuickRedirect patchRedirect;
    final SecondKillFragment fragment;

    SeckillPtrHandler(SecondKillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        // When an installed patch supports this method, the patch handles the refresh and no
        // reload starts here.
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22538, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {

            return;
        }

        // Paging is reset before the flag and the reload, so loadPage runs on the reset state.
        fragment.resetPaging();
        // 表明是下拉刷新
        fragment.loadingFlag = true;
        // The loadingFlag set above is read by SeckillProductRefreshCallback, which completes the
        // refresh and clears the list.
        fragment.loadPage(fragment.sessionId);
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 22539, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // The default check lets the pull start only when the content is scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    }
}
