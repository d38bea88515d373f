/*
 * Receives completion of the birthday change request and moves the result handling to the
 * activity's handler. There, BirthdayUpdateRunnable reads the response from the stored request.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ProfileChangeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BirthdayUpdateCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final BirthdayConfirmClickListener parent;
    final ProfileChangeRequest request;

    BirthdayUpdateCallback(BirthdayConfirmClickListener parent, ProfileChangeRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // callBack never inspects the response; every check happens in the posted runnable on the
        // handler's thread.
        parent.parent.activity.handler.post(new BirthdayUpdateRunnable(this));
    }
}
