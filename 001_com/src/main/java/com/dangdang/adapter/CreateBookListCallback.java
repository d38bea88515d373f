/*
 * Reacts to a finished BlackListRequest for CommunityUserAdapter. If the check passes, it logs an
 * event and opens CreateBookListActivity; otherwise it toasts the request's error message.
 */
package com.dangdang.adapter;

import android.content.Intent;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.activity.CreateBookListActivity;
import com.dangdang.discovery.biz.booklist.request.BlackListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CreateBookListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserAdapter adapter;
    final BlackListRequest response;

    CreateBookListCallback(CommunityUserAdapter userAdapter, BlackListRequest blackListRequest) {
        this.adapter = userAdapter;
        this.response = blackListRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 268, new Class[0], Void.TYPE).isSupported) {
            // The early return keeps a success from also showing the error toast.
            if (this.response.checkResponse()) {
                // The event is logged only on success, before the new screen starts.
                DebugLog.logEventDetailed(this.adapter.mContext, 1892, 6594, "", "", 0, "");
                Intent intent = new Intent(this.adapter.mContext, CreateBookListActivity.class);
                this.adapter.mContext.startActivity(intent);
                return;
            }
            // Whatever getErrorMsg returns is shown, and a failed check never opens the create
            // screen.
            ToastManager.getInstance(this.adapter.mContext).showText(this.response.getErrorMsg());
        }
    }
}
