/*
 * Ends a camera request as denied. PermissionCheckEngine passes it to the settings dialog in its
 * codeThree branch. onDismiss closes the engine, then calls onDenied on the engine's callback when
 * one is set.
 */
package com.dangdang.core.permission;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CameraRationaleDismissListener implements PermissionDismissListener {
    public static ChangeQuickRedirect changeRedirect;
    final PermissionCheckEngine engine;

    CameraRationaleDismissListener(PermissionCheckEngine engine) {
        this.engine = engine;
    }

    @Override // com.dangdang.core.permission.PermissionDismissListener
    public final void onDismiss() {
        // A supported patch result skips both the dismiss and the onDenied call.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 28622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.engine.dismiss();
        if (this.engine.callback != null) {
            this.engine.callback.onDenied();
        }
    }
}
