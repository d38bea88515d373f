/*
 * Acts on a BlackListRequest when callBack runs: it either opens the create-book-list screen or
 * shows the request's error text as a toast. The request, holder and context are set at
 * construction, so the outcome is read from the same request object the callback was built with.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.content.Intent;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.activity.CreateBookListActivity;
import com.dangdang.discovery.biz.booklist.request.BlackListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CreateBookListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final AgileBookListVH holder;
    final BlackListRequest response;

    CreateBookListCallback(AgileBookListVH holder, BlackListRequest response, Context context) {
        this.holder = holder;
        this.response = response;
        this.context = context;
    }

    @Override
    public final void callBack() {
        // A patched call simply returns; unlike the click listeners, there is no click
        // instrumentation to close here.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6577, new Class[0], Void.TYPE).isSupported)
            return;
        // A passing checkResponse logs an event with fixed ids and starts CreateBookListActivity;
        // the return keeps the error toast from also showing.
        if (this.response.checkResponse()) {
            DebugLog.logEventDetailed(this.context, 1892, 6594, "", "", 0, "");
            this.context.startActivity(new Intent(this.context, CreateBookListActivity.class));
            return;
        }

        // Any failed check shows getErrorMsg from the same request through the shared ToastManager
        // for this context.
        ToastManager.getInstance(this.context).showText(this.response.getErrorMsg());
    }
}
