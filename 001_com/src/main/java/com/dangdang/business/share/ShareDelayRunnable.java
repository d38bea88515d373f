package com.dangdang.business.share;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Posted to dismiss the share dialog later. dismissIfActive is skipped when a patch handles run().
 */
public final class ShareDelayRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SharePopupWindow shareDialog;

    ShareDelayRunnable(SharePopupWindow shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1455, new Class[0], Void.TYPE).isSupported) {
            this.shareDialog.dismissIfActive();
        }
    }
}
