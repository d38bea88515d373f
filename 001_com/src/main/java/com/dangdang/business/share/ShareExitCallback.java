/*
 * Check callback installed on the share view by ShareDisplayTask. If the shared flag is already
 * set it just hides the loading state; otherwise it shows a confirm dialog and hands that dialog's
 * button presses to ShareExitClickCallback.
 */
package com.dangdang.business.share;

import androidx.annotation.Nullable;

import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareExitCallback implements ResultCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareDisplayTask parent;
    final boolean[] exitFlag;
    final ShareView shareDialog;

    ShareExitCallback(ShareDisplayTask task, boolean[] exitFlag,
                      ShareView shareView) {
        this.parent = task;
        this.exitFlag = exitFlag;
        this.shareDialog = shareView;
    }

    @Override
    public final void callback(@Nullable Object value, int requestCode) {
        if (PatchProxy.proxy(new Object[]{(Boolean) value, Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 1478, new Class[]{Boolean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag starts true when no confirmation was requested, and ShareDismissCallback sets
        // it after a share.
        if (this.exitFlag[0]) {
            this.shareDialog.hideLoading();
            return;
        }
        ShareDialogHelper.showConfirmDialog(this.parent.activity, "确定离开么？邀请好友才能大大提高拼团成功率哦~", "离开", "邀请好友", new ShareExitClickCallback(this));
    }
}
