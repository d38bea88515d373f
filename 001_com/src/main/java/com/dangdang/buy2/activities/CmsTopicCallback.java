/*
 * Result callback for ActivityCMSTopic. It calls requestTaskComplete(false, "2") only when the
 * result code is 0. The object argument is cast to String only to pass it to the patch hook.
 */
package com.dangdang.buy2.activities;

import androidx.annotation.Nullable;

import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CmsTopicCallback
 * 结果码为 0 时通知 ActivityCMSTopic
 */
public final class CmsTopicCallback implements ResultCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityCMSTopic activity;

    CmsTopicCallback(ActivityCMSTopic activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(@Nullable Object obj, int i) {
        // Any nonzero code, or a call that a patch handles, returns without touching the activity.
        if (PatchProxy.proxy(new Object[]{(String) obj, i}, this, quickRedirect, false, 3065, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported || i != 0) {
            return;
        }
        this.activity.requestTaskComplete(false, "2");
    }
}
