package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FixSexPostRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final FixSexCallback owner;

    FixSexPostRunnable(FixSexCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3299,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Success needs a non-null response, checkResponseAndShowMsg() true and an empty
        // errorMessage. Only then is gender copied into userInfo and RESULT_OK (-1)
        // returned.
        if (owner.sexResult != null && owner.sexResult.checkResponseAndShowMsg() && TextUtils.isEmpty(owner.sexResult.errorMessage)) {
            if (owner.activity.userInfo != null) {
                owner.activity.userInfo.gender = owner.activity.gender;
            }
            owner.activity.setResult(-1);
            owner.activity.finish();
        }
    }
}
