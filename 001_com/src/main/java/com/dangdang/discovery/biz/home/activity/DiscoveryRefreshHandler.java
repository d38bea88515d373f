/*
 * Connects a pull-to-refresh frame to the discovery activity. A pull may start a refresh only when
 * the activity's atTop flag is set and the content can be pulled down. A started refresh reloads
 * the activity's data through loadData.
 */
package com.dangdang.discovery.biz.home.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class DiscoveryRefreshHandler implements PtrHandler {

    final NewDiscoveryActivity activity;

    DiscoveryRefreshHandler(NewDiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 26584, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            // A supported patch result supplies the boolean answer directly, so the activity check
            // below is skipped.
            return (Boolean) proxyResult.result;
        }

        // atTop is tested first, so the library's content check runs only while the activity
        // reports it is at the top.
        return activity.atTop && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 26585, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every pull refresh calls loadData with the same fixed arguments, false then true.
        activity.loadData(false, true);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
