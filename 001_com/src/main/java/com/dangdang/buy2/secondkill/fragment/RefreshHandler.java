/*
 * Connects the pull-to-refresh frame to a SecondKillFragment. The frame calls checkCanDoRefresh
 * before allowing a pull, and calls onRefreshBegin when a refresh starts. onRefreshBegin then
 * passes the fragment's sessionId to access$12100.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class RefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect patchRedirect;
    final SecondKillFragment fragment;

    RefreshHandler(SecondKillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ptrFrameLayout, view, header}, this, patchRedirect, false, 18984, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Defers to the library's default test, which allows a pull only while the content view
        // cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (!PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, patchRedirect, false, 18983, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            // access$10800 runs first. Then refreshing is set to true before access$12100 is
            // called, so that call already sees the flag set.
            SecondKillFragment.access$10800(this.fragment);
            this.fragment.refreshing = true;
            SecondKillFragment.access$12100(this.fragment, this.fragment.sessionId);
        }
    }
}
