/*
 * Receives the storage-permission result for cache clearing. On a grant it invokes the callback
 * held by the confirm listener; on a denial it does nothing.
 */
package com.dangdang.setting.verify;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 清理动作开始回调
 */
public final class ClearPermissionListener implements PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only its callback field is read.
     */
    final ClearConfirmListener confirmListener;

    ClearPermissionListener(ClearConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38355, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Null-checked because showClearCacheDialog passes the caller's callback through
        // unchanged.
        if (confirmListener.callback != null) {
            confirmListener.callback.callBack();
        }
    }

    @Override
    public final void onDenied() {

    }

}
