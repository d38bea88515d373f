package com.dangdang.buy2.activities;

import com.dangdang.request.BaseRequest;
import com.dangdang.request.SetGenderRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BirthdayUpdateCallback implements BaseRequest.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final BirthdayConfirmClickListener parent;
    final SetGenderRequest request;

    BirthdayUpdateCallback(BirthdayConfirmClickListener parent, SetGenderRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Result handling is posted to the activity's handler and runs later on that handler's
        // thread, not inside callBack.
        parent.parent.activity.handler.post(new BirthdayUpdateRunnable(this));
    }
}
