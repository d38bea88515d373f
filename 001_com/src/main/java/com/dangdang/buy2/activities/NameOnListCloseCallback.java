/*
 * When its action fires, removes the entry held under NameOnListActivity's class name from the
 * DDApplication instance, then finishes the activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.listener.ActionListener;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NameOnListCloseCallback implements ActionListener {
    public static ChangeQuickRedirect patchRedirect;
    final NameOnListActivity activity;

    NameOnListCloseCallback(NameOnListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5098, new Class[0], Void.TYPE).isSupported) {
            DDApplication.getInstance().removeActivity(NameOnListActivity.class.getName());
            this.activity.finish();
        }
    }
}
