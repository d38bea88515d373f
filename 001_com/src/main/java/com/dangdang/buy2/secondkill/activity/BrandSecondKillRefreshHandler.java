/*
 * Connects pull-to-refresh gestures on the ptr frame to BrandSecondKillActivity. A refresh first
 * resets paging and sets the refreshing flag, which the request callbacks read to clear the list
 * and complete the refresh. It then turns on floor highlighting and sends a new request. Whether a
 * pull may start is left to the library's default content check.
 */
package com.dangdang.buy2.secondkill.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * BrandSecondKillActivity 下拉刷新处理
 *
 */

public final class BrandSecondKillRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BrandSecondKillActivity activity;

    BrandSecondKillRefreshHandler(BrandSecondKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 22401, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no adapter yet, a pull does nothing and no request is sent.
        if (activity.listAdapter != null) {
            // Paging is reset first, so the new request starts from a cleared paging state.
            BrandSecondKillActivity.clearPaging(activity);
            // Flag 刷新状态
            activity.refreshing = true;

            activity.listAdapter.enableFloorHighlight();

            // The flag must already be set here, because the callbacks check it to clear the old
            // rows when the response arrives.
            activity.requestData();
        }
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 22402, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A pull is allowed only when the content cannot scroll further up, which is the library's
        // default rule.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
