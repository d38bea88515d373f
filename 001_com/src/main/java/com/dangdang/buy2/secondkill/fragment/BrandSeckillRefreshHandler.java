/*
 * Drives pull-to-refresh for the floor fragment: a pull resets paging to the first page, sets
 * loadBlocked so the load callback will end the refresh animation, and runs the list request
 * again. Whether a pull may start is left to the pull-to-refresh library's default check.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 刷新
 */
public final class BrandSeckillRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect changeRedirect;
    final BrandSeckillFloorFragment fragment;

    BrandSeckillRefreshHandler(BrandSeckillFloorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeRedirect, false, 18924, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fragment.requester != null)
            fragment.requester.setStartIndex("0");
        // Set before the request so the load callback sees it and calls refreshComplete.
        fragment.loadBlocked = true;
        fragment.requestList();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeRedirect, false, 18925, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Allows the pull only when the content view is at its top and cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
