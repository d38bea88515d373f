/*
 * Receives the result of the share image download that MobaSharePresenter.loadShareImage starts.
 * In each finished case it clears the fragment's loading state and continues with applyShareInfo.
 * On success it first writes the bitmap to disk and stores both the file path and the bitmap on
 * the presenter's shareData, so the channel gets a local image. On failure the share goes ahead
 * without one.
 */
package com.dangdang.business.share.impl;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ImageFileUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class MobaShareImageListener implements ImageLoadingListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MobaSharePresenter presenter;

    MobaShareImageListener(MobaSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        if (!PatchProxy.proxy(new Object[]{imageUri, view}, this, changeQuickRedirect, false, 1502, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            this.presenter.fragment.clearLoading();
        }

    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (!PatchProxy.proxy(new Object[]{imageUri, view, failReason}, this, changeQuickRedirect, false, 1500, new Class[]{String.class, View.class, FailReason.class}, Void.TYPE).isSupported) {
            // On failure the share still proceeds: applyShareInfo runs with whatever image fields
            // shareData already had.
            this.presenter.fragment.clearLoading();
            this.presenter.applyShareInfo();
        }
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (!PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, changeQuickRedirect, false, 1501, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            this.presenter.fragment.clearLoading();
            // The file is saved under imageUri, and its path is then looked up with the same
            // imageUri, so both calls must get the same value.
            ImageFileUtils.saveJpeg(loadedImage, imageUri);
            this.presenter.shareData.localImagePath = ImageFileUtils.getImagePath(imageUri);
            // Once bitmap is set, a later onSelect for a WeChat key and loadShareImage both skip
            // the download, since each tests bitmap == null.
            this.presenter.shareData.bitmap = loadedImage;
            DebugLog.debug("imgLocalPath=" + this.presenter.shareData.localImagePath);
            this.presenter.applyShareInfo();
        }
    }
}
