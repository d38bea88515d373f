/*
 * Reacts only to message code -10001, which PersonalPrivilegeLoadCallback sends after a successful
 * request. It reads the privilege list from the activity's request. A non-empty list is appended
 * to the privilege view. An empty list shows the empty state only when pageIndex is 1.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PersonalPrivilegeHandler extends Handler {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityPersonalPrivilege privilegeActivity;

    PersonalPrivilegeHandler(ActivityPersonalPrivilege personalPrivilegeActivity) {
        privilegeActivity = personalPrivilegeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3125,
                new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (msg.what == -10001) {
            if (privilegeActivity.privilegeRequest.getPrivilegeInfo().privilegeItemInfoList.isEmpty()) {
                // On any later page, an empty result leaves the items already shown as they are.
                if (privilegeActivity.pageIndex != 1)
                    return;
                privilegeActivity.privilegeView.showEmptyState();
                return;
            }
            privilegeActivity.privilegeView.appendPrivileges(privilegeActivity.privilegeRequest.getPrivilegeInfo());
        }
    }
}
