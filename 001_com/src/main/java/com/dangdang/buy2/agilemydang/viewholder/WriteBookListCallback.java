package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;

import com.dangdang.business.praise.BlackListCheckRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WriteBookListCallback implements ApiRequest2.RequestCallback {
    final AgileBookListVH holder;
    /**
     * Context used for logging, dispatching and the toast alike.
     */
    final Context context;
    /**
     * Both checkResponse and getErrorMsg are read from this request object.
     */
    final BlackListCheckRequest response;
    public static ChangeQuickRedirect patchRedirect;

    WriteBookListCallback(AgileBookListVH holder, BlackListCheckRequest response, Context context) {
        this.holder = holder;
        this.response = response;
        this.context = context;
    }

    @Override
    public final void callBack() {
        // an installed hot-fix patch handles the callback instead
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7698, new Class[0], void.class).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            // Logged before the dispatch, and only when the check passes.
            AppLogger.logEvent(context, 1892, 6594, "", "", 0, "");
            UrlDispatcher.getInstance().resolveAction(context, "communitywritebooklist://").dispatch();
        } else {
            // Uses ToastManager.with(context), unlike the static showText in EbookRequestCallback.
            ToastManager.with(context).show(response.getErrorMsg());
        }
    }
}
