/*
 * Connects the pull-to-refresh frame of CouponPoolListFragment to its data loading. The frame
 * first asks whether a pull may start. Once a refresh begins, the fragment reloads through
 * loadData(false), the same call ListErrorCallback makes after a passed action.
 * ListResponseCallback later calls refreshComplete on the fragment's frame to end the refresh
 * state.
 */
package com.dangdang.buy2.coupon.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class ListRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect patchRedirect;
    final CouponPoolListFragment fragment;

    ListRefreshHandler(CouponPoolListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 12013, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Uses the library's default test, which allows a pull only when the content cannot scroll
        // any further toward its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 12014, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // The handler starts the reload but does not end the refresh. That waits for the list
        // reply.
        fragment.loadData(false);
    }
}
