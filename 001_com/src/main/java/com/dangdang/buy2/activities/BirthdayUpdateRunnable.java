/*
 * Checks the birthday change response on the activity's handler. On success it locks the birthday
 * and reloads the user info.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BirthdayUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final BirthdayUpdateCallback callback;

    BirthdayUpdateRunnable(BirthdayUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null request, a failed check or a non-empty errorMessage leaves birthdayLocked
        // unchanged and skips the reload.
        if ((callback.request != null) && callback.request.checkResponseAndShowMsg()) {
            if (TextUtils.isEmpty(callback.request.errorMessage)) {
                callback.parent.parent.activity.birthdayLocked = true;
                callback.parent.parent.activity.loadUserInfo();
            }
        }
    }
}
