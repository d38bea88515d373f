/*
 * Connects the pull-to-refresh frame to the activity's presenter. A pull may start only when the
 * library's default check allows it, and starting a refresh asks the presenter to reload the
 * message list with request type 1.
 */
package com.dangdang.buy2.messagecenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class PullRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect patchRedirect;
    final NewMessageCenterActivity activity;

    PullRefreshHandler(NewMessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ptrFrameLayout, view, view2}, this, patchRedirect,
                        false, 17000, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Delegates to PtrDefaultHandler, so a pull starts only when the content is at its top and
        // can be pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, patchRedirect, false, 17001,
                        new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null presenter, the pull triggers no load.
        if (this.activity.presenter != null) {
            this.activity.presenter.loadMessageList(1);
        }
    }
}
