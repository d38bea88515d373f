/*
 * Connects the pull-to-refresh frame to ActivityIndexRecommend: a completed pull triggers
 * loadRecommendData, and pulling is allowed only when the library's default check says the content
 * can be pulled down.
 */
package com.dangdang.buy2.recommend.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class RefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect patchRedirect;

    RefreshHandler(ActivityIndexRecommend activity) {
        this.activity = activity;
    }

    final ActivityIndexRecommend activity;

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 18636, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // No refreshComplete here; RecommendLoadCallback calls it once the response comes back.
        this.activity.loadRecommendData();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 18637, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // PtrDefaultHandler allows a pull only while the content view is scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    }
}
