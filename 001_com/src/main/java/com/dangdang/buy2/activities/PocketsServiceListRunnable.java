/*
 * Handler-side step after the unread request completes: it first calls access$12000 on the
 * activity with no condition, then passes the response's PocketInfoList to access$11200 when the
 * request exists and its response passes the check.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.PocketInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PocketsServiceListRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final PocketsServiceListCallback owner;

    PocketsServiceListRunnable(final PocketsServiceListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 4805, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // This call runs even when the request is null or its response fails the check.
        PocketsServiceActivity.access$12000(owner.activity);
        if (owner.activity.unreadRequest != null && owner.activity.unreadRequest.checkResponseAndShowMsg(owner.activity)) {
            PocketInfoList list = owner.activity.unreadRequest.getPocketInfoList();
            PocketsServiceActivity.access$11200(owner.activity, list);
        }
    }
}
