/*
 * Acts on the reply to a blacklist request. When the response check passes, it logs an event and
 * starts CreateBookListActivity from the click handler's context. Otherwise it shows the request's
 * error message as a toast.
 */
package com.dangdang.buy2.homepage.actions;

import android.content.Intent;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.activity.CreateBookListActivity;
import com.dangdang.discovery.biz.booklist.request.BlackListRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BlackListCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final BlackListRequest request;
    final CommunityClickHandler clickHandler;

    BlackListCallback(CommunityClickHandler clickHandler, BlackListRequest request) {
        this.clickHandler = clickHandler;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // Only a Robust patch taking over the call stops this body. Unlike most callbacks in this
        // package, the click handler's detached state is not checked.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12250, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            DebugLog.logEventDetailed(this.clickHandler.context, 1892, 6594, "", "", 0, "");
            this.clickHandler.context.startActivity(new Intent(this.clickHandler.context, CreateBookListActivity.class));
            // Returning here limits the error toast to replies that fail the response check.
            return;
        }
        ToastManager.getInstance(this.clickHandler.context).showText(this.request.getErrorMsg());
    }
}
