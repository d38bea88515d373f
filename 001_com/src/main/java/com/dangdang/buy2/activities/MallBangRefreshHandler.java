/*
 * Pull-to-refresh handler for MallBangActivity. Whether a pull may start is left to
 * PtrDefaultHandler's check, and starting a refresh calls the activity's loadData.
 * MallBangLoadCallback calls refreshComplete on the activity's refreshLayout when a load reply
 * arrives.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class MallBangRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallBangActivity activity;

    MallBangRefreshHandler(MallBangActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // When redirected, the patched Boolean decides whether the pull is allowed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ptrFrameLayout, content, header}, this, changeQuickRedirect, false, 4843, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A pull is allowed only when the content cannot scroll further up, that is, when it sits
        // at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // loadData runs only when the redirect does not handle the call. Each completed pull
        // triggers one load.
        if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 4844, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            activity.loadData();
        }
    }
}
