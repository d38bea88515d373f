/*
 * Image-load listener for the share dialog's image. On success it records the local path on
 * shareInfo. When saveLocally is set, it first saves the bitmap as a JPEG under the URL, then
 * continues the share through SharePopupWindow.shareAfterImageLoad. On failure it reports the
 * error, and only for the "sina" channel does it swap in the bundled default image and, with
 * saveLocally set, continue the share. Start and cancel events do nothing.
 */
package com.dangdang.business.share;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.res.BannerRes;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ImageFileUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShareImageLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True means the bitmap is written to disk and the share is resumed from this listener. False
     * means only the path is recorded.
     */
    final boolean saveLocally;

    final SharePopupWindow shareDialog;

    ShareImageLoadingListener(SharePopupWindow shareDialog, boolean saveLocally) {
        this.shareDialog = shareDialog;
        this.saveLocally = saveLocally;
    }

    @Override // com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public final void onLoadingStarted(String str, View view) {
    }

    @Override // com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public final void onLoadingFailed(String str, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        if (!PatchProxy.proxy(new Object[]{str, view, failReason}, this, changeQuickRedirect, false, 1453, new Class[]{String.class, View.class, com.nostra13.universalimageloader.core.assist.FailReason.class}, Void.TYPE).isSupported) {
            // The cause is included only when the loader supplied one. Otherwise the message is
            // just the URL.
            String message = failReason.getCause() != null ? "url:" + str + " failReason:" + failReason.getCause().toString() : "url:" + str;
            DebugLog.reportError(this.shareDialog.activity, "ShareImageDownloadFailed", message);
            // Other channels get no fallback image, and the share is not resumed from here.
            if (this.shareDialog.shareChannel == "sina") {
                Bitmap decodeResource = NBSBitmapFactoryInstrumentation.decodeResource(this.shareDialog.activity.getResources(), BannerRes.ResourceIds.defaultShareImage);
                // If the default resource fails to decode, localImagePath keeps its old value, but
                // the share is still resumed when saveLocally is set.
                if (decodeResource != null) {
                    ImageFileUtils.saveJpeg(decodeResource, "share_image");
                    this.shareDialog.shareInfo.localImagePath = ImageFileUtils.getImagePath("share_image");
                }
                if (this.saveLocally) {
                    SharePopupWindow.shareAfterImageLoad(this.shareDialog);
                }
            }
        }
    }

    @Override // com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public final void onLoadingComplete(String str, View view, Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{str, view, bitmap}, this, changeQuickRedirect, false, 1454, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            if (this.saveLocally) {
                // The file is saved under the URL key, the same key getImagePath is asked for on
                // the next line.
                ImageFileUtils.saveJpeg(bitmap, str);
                this.shareDialog.shareInfo.localImagePath = ImageFileUtils.getImagePath(str);
                DebugLog.debug("imgLocalPath=" + this.shareDialog.shareInfo.localImagePath);
                SharePopupWindow.shareAfterImageLoad(this.shareDialog);
                return;
            }
            // Without saving, the path is still derived from the URL, and the share is not
            // resumed.
            this.shareDialog.shareInfo.localImagePath = ImageFileUtils.getImagePath(str);
        }
    }

    @Override // com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public final void onLoadingCancelled(String str, View view) {
    }
}
