/*
 * Pull-to-refresh handler for the collect list. It lets the library's default check decide whether
 * the content can be pulled down, and it starts a reload through the activity when a refresh
 * begins.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class CommunityCollectRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityCollectActivity activity;

    CommunityCollectRefreshHandler(CommunityCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 3925, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            // A Robust patch that handles this call supplies the boolean result directly.
            // Otherwise the default check decides.
            return (Boolean) result.result;
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 3926, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            // This passes false, true to loadData, the reverse of the pair used by
            // CommunityCollectRefreshTask.
            activity.loadData(false, true);
        }
    }
}
