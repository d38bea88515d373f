/*
 * Handles a button press in the leave-confirmation dialog shown by ShareExitCallback, using the
 * clicked view's id to tell the two buttons apart.
 */
package com.dangdang.business.share;

import android.view.View;

import com.dangdang.business.ResourceIds;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareExitClickCallback implements ResultCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareExitCallback parent;

    ShareExitClickCallback(ShareExitCallback exitCallback) {
        this.parent = exitCallback;
    }

    @Override
    public final void callback(Object value, int requestCode) {
        View view = (View) value;
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 1479, new Class[]{View.class,
                Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the left button hides the loading state; any other button leaves the panel as it
        // is, so the user can still share.
        if (view.getId() == ResourceIds.IdRes2.dialogLeftButton) {
            this.parent.shareDialog.hideLoading();
        }
    }
}
