/*
 * Request callback for the personal privilege list. After checkResponseAndShowMsg succeeds, it
 * sends empty message -10001 to the activity's handler, where PersonalPrivilegeHandler renders the
 * result. A failed check sends nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PersonalPrivilegeLoadCallback implements RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityPersonalPrivilege privilegeActivity;

    PersonalPrivilegeLoadCallback(ActivityPersonalPrivilege personalPrivilegeActivity) {
        privilegeActivity = personalPrivilegeActivity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3126,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (privilegeActivity.privilegeRequest.checkResponseAndShowMsg(privilegeActivity)) {
            // Going through the handler's queue means rendering runs on that handler's thread
            // rather than inside this callback.
            privilegeActivity.handler.sendEmptyMessage(-10001);
        }
    }

}
