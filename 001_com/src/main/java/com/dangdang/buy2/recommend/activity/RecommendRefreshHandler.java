/*
 * Links the pull-to-refresh frame to the home recommendation activity. A pull that starts a
 * refresh calls the activity's loadRecommendData, and whether a pull may start at all is left to
 * the library's default content check.
 */
package com.dangdang.buy2.recommend.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 首页推荐页下拉刷新handler
 */
public final class RecommendRefreshHandler implements PtrHandler {

    final ActivityIndexRecommend activity;

    public static ChangeQuickRedirect changeRedirect;

    RecommendRefreshHandler(ActivityIndexRecommend activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(final PtrFrameLayout frame) {
        if(PatchProxy.proxy(new Object[]{frame}, this, changeRedirect, false, 21974, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.loadRecommendData();
    }

    @Override
    public final boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, View header) {
        // A supported redirect supplies the answer itself, unboxed from its result.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeRedirect, false, 21975, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if(proxyResult.isSupported) {
            return ((Boolean)(proxyResult.result));
        }
        // The default check allows pulling only when the content view cannot scroll further up, so
        // a pull in the middle of the list scrolls instead of refreshing.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
