/*
 * Connects the magic product page's pull-to-refresh frame to its data. A pull may start only when
 * the library's default check says the content can be pulled down. On refresh, the header closes
 * at once if data is missing. Otherwise, it posts a RefreshCompleteRunnable one second later, asks
 * productData to refresh, and logs the event.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 魔图页面下拉刷新事件处理
 */
public final class PullRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductFragment fragment;

    PullRefreshHandler(MagicProductFragment magicProductFragment) {
        this.fragment = magicProductFragment;
    }

    @Override // in.srain.cube.views.ptr.PtrHandler
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 15571, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override // in.srain.cube.views.ptr.PtrHandler
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 15572, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // When data is missing, no refresh starts and the header is closed at once.
        if (this.fragment.isDataMissing()) {
            frame.refreshComplete();
            return;
        }
        // The completion runnable is posted on a fixed 1000 ms delay before the refresh is
        // requested, so its timing does not depend on when the data arrives.
        this.fragment.refreshLayout.postDelayed(new RefreshCompleteRunnable(this), 1000L);
        this.fragment.productData.refresh(9);
        DebugLog.log(this.fragment.context, 1010, 6305, "", "", 0, "");
    }
}
