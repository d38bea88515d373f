/*
 * Runs on FixSexActivity's handler after a gender change reply. When the response exists, passes
 * its check and has no error message, the chosen gender is copied into the cached user info and
 * the activity finishes with RESULT_OK; otherwise nothing happens.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FixSexRunnable implements Runnable {
    public static ChangeQuickRedirect redirector;
    final FixSexCallback parent;

    FixSexRunnable(FixSexCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 4409, new Class[0], Void.TYPE).isSupported) {
            // Three conditions must all hold; a null sexResult stops the check before any method
            // is called on it.
            if (this.parent.sexResult != null && this.parent.sexResult.checkResponseAndShowMsg() && TextUtils.isEmpty(this.parent.sexResult.errorMessage)) {
                if (this.parent.activity.userInfo != null) {
                    this.parent.activity.userInfo.gender = this.parent.activity.gender;
                }

                // -1 is Activity.RESULT_OK.
                this.parent.activity.setResult(-1);
                this.parent.activity.finish();
            }

        }
    }
}
