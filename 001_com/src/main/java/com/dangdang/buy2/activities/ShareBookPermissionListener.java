/*
 * Permission result handler that shares the loaded book image to the chosen channel. On a grant it
 * makes sure the bitmap exists as a local JPEG keyed by currentImageUrl, builds a ShareContent
 * with that path and activity.shareChannel, hands it to the share factory and closes the share
 * popup. On a denial it shows a toast reading "share failed".
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.share.ChannelShareFactory;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.permission.PermissionCallback;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareBookPermissionListener implements PermissionCallback {
    final ShareBookImageActivity activity;

    ShareBookPermissionListener(ShareBookImageActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens, and the popup stays open, until ShareBookImageLoadListener has stored a
        // bitmap.
        if (this.activity.bitmap != null) {
            // An empty path for the URL means there is no saved copy yet, so the JPEG is written
            // once and reused on later shares.
            if (CommonUtils.isEmptyString(ImageFileUtils.getImagePath(this.activity.currentImageUrl))) {
                ImageFileUtils.saveJpeg(this.activity.bitmap, this.activity.currentImageUrl);
            }
            ShareContent shareContent = new ShareContent();
            shareContent.channel = this.activity.shareChannel;
            shareContent.localImagePath = ImageFileUtils.getImagePath(this.activity.currentImageUrl);
            new ChannelShareFactory().createShare(this.activity, shareContent).share();
            this.activity.sharePopup.dismiss();
        }
    }

    @Override
    public final void onDenied() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastManager.getInstance(this.activity.mContext).showText("分享失败");
    }
}
