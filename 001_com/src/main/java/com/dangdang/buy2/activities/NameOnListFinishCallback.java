/*
 * Trigger callback for NameOnListActivity. When fired, it removes the trigger that DDApplication
 * holds under the activity's class name and finishes the activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NameOnListFinishCallback implements com.dangdang.buy2.listener.TriggerCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final NameOnListActivity activity;

    NameOnListFinishCallback(NameOnListActivity nameonlistactivity) {
        activity = nameonlistactivity;
    }

    @Override
    public final void onTrigger() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3967, new Class[0], Void.TYPE).isSupported)
            return;
        // The key is NameOnListActivity's fully qualified class name, so a registration must use
        // that same string to be removed here.
        DDApplication.getInstance().removeTrigger(NameOnListActivity.class.getName());
        activity.finish();
    }
}
