/*
 * Pull-to-refresh handler for the community collect screen. checkCanDoRefresh lets the frame start
 * a pull only when PtrDefaultHandler reports that the content can be pulled down. onRefreshBegin
 * then asks the activity to load with the arguments false and true.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class CommunityCollectPtrHandler implements PtrHandler {
    CommunityCollectPtrHandler(CommunityCollectActivity activity) {
        this.activity = activity;
    }

    final CommunityCollectActivity activity;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 2799, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        // When PatchProxy handles the call, its boxed result is unboxed and returned in place of
        // the default check.
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 2800, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.loadData(false, true);
    }
}
