/*
 * Handles the form submit response. Only when the request's response check passes does it log an
 * event, show a "submission complete" toast and close the activity; otherwise the form stays open
 * with its values.
 */
package com.dangdang.buy2.submituserinfo;

import com.dangdang.buy2.submituserinfo.request.TemplateSubmitRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect redirectPatch;

    final UserInfoSubmitActivity activity;
    final TemplateSubmitRequest request;

    SubmitResultCallback(UserInfoSubmitActivity activity, TemplateSubmitRequest request){
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 20236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            DebugLog.logEventDetailed(activity.mContext, 1945, 4050, "", "", 0, "");
            // Toast text reads "submission complete".
            ToastManager.getInstance(activity).showText("提交完成");
            activity.finish();
        }
    }
}
