/*
 * Pull-to-refresh handler for ProductBookListActivity. It permits a pull only when the content can
 * be pulled down, and it starts a fresh book-list load.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class ProductBookListRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductBookListActivity activity;

    ProductBookListRefreshHandler(ProductBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 30537, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Delegates to the pull-to-refresh library's default check on whether the content view
            // can be pulled down.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 30536, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Setting loaded to true marks the coming response as a refresh.
        // ProductBookThemeLoadCallback then ends the refresh and clears the old rows. The error
        // layout and footer are removed before the load starts.
        activity.hideErrorLayout();
        activity.loaded = true;
        activity.adapter.removeFooterView();
        activity.loadBookList();
    }
}
