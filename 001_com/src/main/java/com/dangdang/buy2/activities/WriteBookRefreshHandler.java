/*
 * Drives pull-down loading of older messages in the chat list. A pull is allowed only while the
 * activity's pending flag is true and the content cannot scroll further up. Starting the pull
 * calls loadMessages. WriteBookMessagesCallBack is the class that calls refreshComplete and
 * rewrites pending.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class WriteBookRefreshHandler implements PtrHandler {

    final WriteBookBuyActivity activity;

    WriteBookRefreshHandler(WriteBookBuyActivity activity) {

        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ptrFrameLayout, content, header}, this, patchRedirect, false, 5900, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // pending is tested first, so while it is false the gesture is refused without checking
        // the scroll position.
        return activity.pending && PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, patchRedirect, false, 5901, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.loadMessages();
    }


    public static ChangeQuickRedirect patchRedirect;
}
