/*
 * Holds a NormalActivity and the ReadingPlanTaskRequest it was built with. On callBack it reads
 * the outcome from that same request object rather than from any argument.
 */
package com.dangdang.buy2.base;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ReadingPlanTaskRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * After a ReadingPlanTaskRequest completes, shows its message as a toast.
 */
public  final class NormalActivityCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final NormalActivity activity;
    final ReadingPlanTaskRequest response;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The toast appears only when checkResponse() passes and getMessage() is neither null nor
        // empty. A failed check or a blank message shows nothing.
        if (this.response.checkResponse() && !TextUtils.isEmpty(this.response.getMessage())) {
            // The toast uses the activity's mContext and reads getMessage() a second time for the
            // text.
            ToastManager.make(this.activity.mContext).show(this.response.getMessage());
        }

    }



    NormalActivityCallback(NormalActivity activity, ReadingPlanTaskRequest response) {

        super();
        this.activity = activity;
        this.response = response;
    }
}
