/*
 * On dismiss, calls the engine's dismiss() and then reports denial through the engine's callback,
 * if one is set.
 */
package com.dangdang.core.permission;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能：权限拒绝选择全部listener：权限到设置后拒绝
 */

public final class DenyAfterSettingsListener implements PermissionDismissCallback {
    public static ChangeQuickRedirect quickRedirect;
    final PermissionCheckEngine engine;

    DenyAfterSettingsListener(PermissionCheckEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onDismiss() {
        // A supported patch result replaces the whole body, so neither dismiss nor onDenied runs.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24368, new Class[0],
                Void.TYPE).isSupported) {
            return;
        } else {
            engine.dismiss();
            // dismiss runs before onDenied, and with no callback set the denial goes unreported.
            if (engine.callback != null) {
                engine.callback.onDenied();
            }
        }
    }
}
