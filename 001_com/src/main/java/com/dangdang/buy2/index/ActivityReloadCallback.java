/*
 * TaskCallback that passes the stored ActivityIndex to ActivityIndex.reloadActivity when its task
 * finishes. The PatchProxy check lets an installed Robust patch take over onFinished and skip that
 * call.
 */
package com.dangdang.buy2.index;

import com.dangdang.utils.task.TaskCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityReloadCallback implements TaskCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityIndex activity;

    ActivityReloadCallback(ActivityIndex activityIndex) {
        this.activity = activityIndex;
    }

    @Override
    public final void onFinished() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15878, new Class[0], Void.TYPE).isSupported) {
            ActivityIndex.reloadActivity(this.activity);
        }
    }
}
