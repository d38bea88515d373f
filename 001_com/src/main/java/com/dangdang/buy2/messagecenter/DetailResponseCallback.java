/*
 * Handles the reply to the detail request that MessageItemClickListener.requestDetail starts. On
 * success it passes the returned data to the detail activity. On failure it clears the activity's
 * loading flag and shows the request's error text as a toast.
 */
package com.dangdang.buy2.messagecenter;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailResponseCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MessageItemClickListener listener;
    final MessageListRequest request;

    DetailResponseCallback(MessageItemClickListener listener, MessageListRequest request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,16967,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The activity is held weakly, so a reply that arrives after it closed or began finishing
        // is dropped before get() is dereferenced.
        if (!listener.isActivityAlive()) return;

        if (request.checkResponse()) {
            listener.activityRef.get().showModule(request.data);
        } else {
            listener.activityRef.get().loading = false;
            ToastManager.getInstance(listener.activityRef.get()).showText(request.getErrorMsg());
        }
    }

}
