/*
 * Calls GuessUFindActivity.uploadPicture when run, so the upload can be posted or delayed as a
 * Runnable on the activity's behalf.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final GuessUFindActivity activity;

    GuessRefreshRunnable(GuessUFindActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.uploadPicture();
    }
}
