/*
 * Continues a ShareWindowController share after storage permission is granted. If no local image
 * file is recorded yet, it starts the download, and ShareImageLoadListener completes the share. If
 * a file path is already there, it shares and dismisses at once. Denial does nothing.
 */
package com.dangdang.business.share.impl;

import android.text.TextUtils;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.core.permission.PermissionCallback;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharePermissionListener implements PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareWindowController presenter;

    SharePermissionListener(ShareWindowController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onGranted() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1488, new Class[0], Void.TYPE).isSupported) {
            // An empty localImagePath means no saved file is recorded on the content yet, so the
            // image must be downloaded before sharing.
            if (CommonUtils.isEmptyString(this.presenter.shareData.localImagePath)) {
                if (!PatchProxy.proxy(new Object[0], this.presenter, ShareWindowController.changeQuickRedirect, false, 1485, new Class[0], Void.TYPE).isSupported) {
                    // Permissions are checked again before the download. If any is missing,
                    // nothing happens and the popup stays open.
                    if (PermissionHelper.hasAllPermissions(PermissionHelper.getStoragePermissions())) {
                        // Without content or an image URL there is nothing to download, so the
                        // grant ends with no share.
                        if (this.presenter.shareData == null || TextUtils.isEmpty(this.presenter.shareData.imageUrl)) {
                            return;
                        }

                        ImageUrlManager.getInstance().loadImageWithListener(this.presenter.activity, this.presenter.shareData.imageUrl, new ShareImageLoadListener(this.presenter), this.presenter.imageOptions);
                    }
                }
            } else if (!PatchProxy.proxy(new Object[0], this.presenter, ShareWindowController.changeQuickRedirect, false, 1482, new Class[0], Void.TYPE).isSupported) {
                this.presenter.popup.shareToChannel(ShareInfo.from(this.presenter.shareData), this.presenter.channel);
                this.presenter.popup.applyChannelAndShare(ShareInfo.from(this.presenter.shareData), this.presenter.channel);
                this.presenter.popup.dismiss();
            }
        }
    }

    @Override
    public final void onDenied() {
    }
}
