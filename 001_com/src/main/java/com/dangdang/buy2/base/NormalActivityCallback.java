package com.dangdang.buy2.base;

import android.text.TextUtils;

import com.dangdang.core.util.ToastUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ReadingPlanRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * After a ReadingPlanRequest completes, shows its message as a toast.
 */
public  final class NormalActivityCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final NormalActivity activity;
    final ReadingPlanRequest response;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No toast when the response check fails or the message is null or empty.
        if (this.response.checkResponse() && !TextUtils.isEmpty(this.response.getMessage())) {
            ToastUtils.make(this.activity.mContext).show(this.response.getMessage());
        }

    }



    NormalActivityCallback(NormalActivity activity, ReadingPlanRequest response) {

        super();
        this.activity = activity;
        this.response = response;
    }
}
