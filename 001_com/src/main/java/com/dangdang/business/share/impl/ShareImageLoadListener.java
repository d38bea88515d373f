/*
 * Receives the share image download started by SharePermissionListener for ShareWindowController.
 * On success it saves the bitmap as a file, records its path in the controller's shareData, and
 * runs the same share-and-dismiss steps as a direct share. On failure it only shows a toast. Start
 * and cancel events are ignored.
 */
package com.dangdang.business.share.impl;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class ShareImageLoadListener implements ImageLoadingListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareWindowController presenter;

    ShareImageLoadListener(ShareWindowController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (!PatchProxy.proxy(new Object[]{imageUri, view, failReason}, this, changeQuickRedirect, false, 1490, new Class[]{String.class, View.class, FailReason.class}, Void.TYPE).isSupported) {
            // On failure a network toast is shown. Nothing is shared and the popup is left as it
            // is, so the user can tap again.
            ToastManager.getInstance(this.presenter.activity).showText("网络太慢，请稍后再试");
        }
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (!PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, changeQuickRedirect, false, 1491, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            // The file is saved under imageUri and its path is looked up by the same key. Unlike
            // the fragment flow, only the path is kept; the bitmap is not stored on shareData.
            ImageFileUtils.saveJpeg(loadedImage, imageUri);
            this.presenter.shareData.localImagePath = ImageFileUtils.getImagePath(imageUri);
            DebugLog.debug("imgLocalPath=" + this.presenter.shareData.localImagePath);
            // channel is the one ShareClickListener picked when the permission request began.
            if (!PatchProxy.proxy(new Object[0], this.presenter, ShareWindowController.changeQuickRedirect, false, 1482, new Class[0], Void.TYPE).isSupported) {
                this.presenter.popup.shareToChannel(ShareInfo.from(this.presenter.shareData), this.presenter.channel);
                this.presenter.popup.applyChannelAndShare(ShareInfo.from(this.presenter.shareData), this.presenter.channel);
                this.presenter.popup.dismiss();
            }
        }
    }
}
