/*
 * Connects the pull-to-refresh frame to RecommendListActivity. A pull marks the adapter as
 * refreshing and reloads products for the activity's current ids; ProductResponseCallback later
 * calls setRefreshing(false) and refreshComplete.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class PullRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect patchRedirect;

    final RecommendListActivity activity;

    PullRefreshHandler(RecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this,
                patchRedirect, false, 25955, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity.adapter != null) {
            activity.adapter.setRefreshing(true);
        }

        // getProductIds is read at pull time, so the reload uses whatever ids the activity holds
        // at that moment.
        activity.loadProductInfo(activity.getProductIds());
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this,
                patchRedirect, false, 25956, new Class[]{PtrFrameLayout.class, View.class, View.class}, boolean.class);
        // A patched result is unboxed as a Boolean and returned in place of the default test.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Falls back to the library's default test, which allows a pull only when the content
        // cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
