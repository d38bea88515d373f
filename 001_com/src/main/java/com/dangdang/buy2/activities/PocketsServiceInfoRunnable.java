/*
 * Runs on the activity's handler after the pocket-info request finishes, and reaches the request
 * through its owning callback's activity reference.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.PocketInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PocketsServiceInfoRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final PocketsServiceInfoCallback owner;

    PocketsServiceInfoRunnable(final PocketsServiceInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 4803, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens when the request field is null or when checkResponseAndShowMsg rejects
        // the response. Otherwise the PocketInfoList is passed to access$10900.
        if (owner.activity.pocketInfoRequest != null && owner.activity.pocketInfoRequest.checkResponseAndShowMsg(owner.activity)) {
            PocketInfoList list = owner.activity.pocketInfoRequest.getPocketInfoList();
            PocketsServiceActivity.access$10900(owner.activity, list);
        }
    }
}
