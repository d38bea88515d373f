/*
 * Connects the pull-to-refresh frame to the hot promotion screen. The library first asks whether a
 * pull may start, and the default content check answers. When a refresh begins, the activity
 * reloads the feed.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新设置
 */
public final class HotPromotionPtrHandler implements PtrHandler {

    public static ChangeQuickRedirect changeQuickRedirect;
    final HotPromotionActivity activity;

    HotPromotionPtrHandler(HotPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // This proxy call returns a value. If a patch handles it, the patch's Boolean is returned
        // instead of the default check.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ptrFrameLayout, view, view2}, this, changeQuickRedirect, false, 25882, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Uses the library's default test of whether the content view can be pulled down. A pull
        // that starts while the content is not in that state does not begin a refresh.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, changeQuickRedirect, false, 25883, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported)
            return;
        // Passes false to refreshFeed for every pull-triggered refresh.
        activity.refreshFeed(false);
    }
}
