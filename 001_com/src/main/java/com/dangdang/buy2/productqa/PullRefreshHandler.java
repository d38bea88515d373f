/*
 * Pull-to-refresh handler for the Q&A screens' refresh frame. A pull is allowed only when the
 * library's default check finds that the content can be pulled down. A refresh that starts is
 * marked finished at once, without loading anything.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class PullRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductQABaseActivity activity;

    PullRefreshHandler(ProductQABaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, changeQuickRedirect, false, 18202, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) return;
        // Completing inside onRefreshBegin means this handler starts no load; the frame is told
        // right away that refreshing is over.
        this.activity.refreshFrame.refreshComplete();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View contentView, View headerView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ptrFrameLayout, contentView, headerView}, this, changeQuickRedirect, false, 18203, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        // Uses the default check of whether the content view can still be pulled down; a supported
        // patch result overrides it.
        return proxyResult.isSupported ? (boolean) proxyResult.result : PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, contentView, headerView);
    }

}
