/*
 * Result callback that ShareDisplayTask installs on the share view. It sets the shared flag, then
 * passes the platform's string form and the request code on to the task's own callback, if one was
 * given.
 */
package com.dangdang.business.share;

import androidx.annotation.Nullable;

import com.dangdang.constants.ValueHolder;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareDismissCallback implements ResultCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareDisplayTask parent;
    final boolean[] dismissed;

    ShareDismissCallback(ShareDisplayTask task, boolean[] dismissed) {
        this.parent = task;
        this.dismissed = dismissed;
    }

    @Override
    public final void callback(@Nullable Object value, int requestCode) {
        ValueHolder platform = (ValueHolder) value;
        if (PatchProxy.proxy(new Object[]{platform, Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 1480, new Class[]{ValueHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This is the same array ShareExitCallback reads, so after this its check just hides the
        // loading state.
        this.dismissed[0] = true;
        if (this.parent.callback != null) {
            this.parent.callback.callback(platform.toString(), requestCode);
        }
    }
}
