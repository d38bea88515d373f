/*
 * Connects the pull-to-refresh frame to IMBaseActivity. The frame asks checkCanDoRefresh whether a
 * pull may start. When a refresh begins, this handler calls the activity's onChatReady to do the
 * refresh work.
 */
package com.dangdang.buy2.im.ui.activity.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class PullRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IMBaseActivity activity;

    PullRefreshHandler(IMBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 12677, new Class[]{PtrFrameLayout.class}, void.class).isSupported) {
            return;
        }
        activity.onChatReady();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Unlike the void methods, this one needs the patch's return value. It therefore keeps the
        // PatchProxyResult and returns its result when isSupported is true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 12678,
                new Class[]{PtrFrameLayout.class, View.class, View.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Without a patch, the decision is left to the library's default check of whether the
        // content can be pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
