/*
 * Connects a pull-to-refresh frame to MallBangActivity. The frame asks checkCanDoRefresh whether a
 * pull may start, then calls onRefreshBegin, which reloads the activity's data.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class MallBangPtrHandler implements PtrHandler {

    public static ChangeQuickRedirect redirect;
    final MallBangActivity activity;

    MallBangPtrHandler(MallBangActivity activity) {
        this.activity = activity;
    }

    /**
     * When PatchProxy reports the call as supported, its result decides. Otherwise a pull is
     * allowed only when PtrDefaultHandler finds that the content view can be pulled down, meaning
     * it is already scrolled to its top.
     */
    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, redirect, false,
                3745, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * The pull indicator is not stopped here; MallBangRefreshCallback calls refreshComplete on the
     * activity's refreshFrame.
     */
    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, redirect, false, 3746, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.loadData();
    }
}
