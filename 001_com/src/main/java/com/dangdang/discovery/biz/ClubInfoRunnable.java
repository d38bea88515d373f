/*
 * On the UI thread, checks the baby-club request's response: a missing request or a failed check
 * shows the login prompt layout, and a passing check sends message 102 to the activity's handler.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClubInfoRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ClubInfoCallback outer;

    ClubInfoRunnable(ClubInfoCallback outerCallback) {
        super();
        this.outer = outerCallback;
    }

    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25910, new Class[0], Void.TYPE).isSupported) {
            // The return after showing the prompt keeps message 102 from being sent when the check
            // fails.
            if (this.outer.activity.babyClubRequest == null || !this.outer.activity.babyClubRequest.checkResponseAndShowMsg(this.outer.activity)) {
                this.outer.activity.loginPromptLayout.setVisibility(View.VISIBLE);
                return;
            }
            this.outer.activity.uiHandler.sendEmptyMessage(102);
        }
    }
}
