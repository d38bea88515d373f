package com.dangdang.core.permission;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Given to the storage request dialog. onDismiss closes the engine first, then reports onDenied if
 * a callback is still set.
 */
public final class StoragePermissionDismissListener implements PermissionDismissListener {
    public static ChangeQuickRedirect changeRedirect;
    final PermissionCheckEngine engine;

    StoragePermissionDismissListener(PermissionCheckEngine engine) {
        this.engine = engine;
    }

    @Override // com.dangdang.core.permission.PermissionDismissListener
    public final void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 28621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.engine.dismiss();
        if (this.engine.callback != null) {
            this.engine.callback.onDenied();
        }
    }
}
