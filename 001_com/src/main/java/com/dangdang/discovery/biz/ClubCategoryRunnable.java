/*
 * Runs on the UI handler after the baby-list request finishes: a missing request or a failed
 * response check shows state view 1, and otherwise message 100 goes to the handler for the
 * activity to act on.
 */
package com.dangdang.discovery.biz;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClubCategoryRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ClubCategoryCallback outer;

    ClubCategoryRunnable(ClubCategoryCallback outerCallback) {
        super();
        this.outer = outerCallback;
    }

    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25912, new Class[0], Void.TYPE).isSupported) {
            // Short-circuiting means checkResponseAndShowMsg is only called when the request
            // exists; a false result leads to the state view instead of message 100.
            if (this.outer.activity.babyListRequest == null || !this.outer.activity.babyListRequest.checkResponseAndShowMsg(this.outer.activity)) {
                this.outer.activity.showStateView(1, "");
            } else {
                this.outer.activity.uiHandler.sendEmptyMessage(100);
            }
        }
    }
}
