/*
 * Pull-to-refresh handler for ActivityPreActivity's ptr layout. A pull is allowed only when the
 * default check finds that the content can be pulled down. Starting a refresh schedules
 * RefreshCompleteRunnable to close the header one second later, resets pagination and reloads the
 * data.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class PreActivityRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityPreActivity activity;

    PreActivityRefreshHandler(ActivityPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 3138,
                new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        return result.isSupported ? (Boolean) result.result : PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 3139,
                new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // The header closes after a fixed 1000 ms, whether or not loadData has finished by then.
        activity.ptrLayout.postDelayed(new RefreshCompleteRunnable(this), 1000L);
        // Pagination is reset before loadData, so the reload does not reuse the old paging state.
        ActivityPreActivity.resetPagination(activity);
        activity.loadData();
    }
}
