/*
 * Finishes the pay center activity whenever the ActionListener it is registered with fires
 * onAction.
 */
package com.dangdang.buy2.paycenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.buy2.listener.ActionListener;

public final class ActivityFinishCallback implements ActionListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayCenterActivity activity;

    ActivityFinishCallback(final DDPayCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // When the Robust patch proxy reports isSupported, a patched body runs instead and
        // finish() is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.finish();
    }
}
