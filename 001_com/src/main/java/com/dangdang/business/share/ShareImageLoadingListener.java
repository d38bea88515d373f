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

/**
 * Loader listener for a share image. saveLocally decides whether a finished load is written to
 * disk and the share is then started.
 */
@NBSInstrumented
public final class ShareImageLoadingListener implements com.e.a.b.f.a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final boolean saveLocally;

    final SharePopupWindow shareDialog;

    ShareImageLoadingListener(SharePopupWindow shareDialog, boolean saveLocally) {
        this.shareDialog = shareDialog;
        this.saveLocally = saveLocally;
    }

    @Override // com.e.a.b.f.a_2
    public final void a(String str, View view) {
    }

    @Override // com.e.a.b.f.a_2
    public final void a(String str, View view, com.e.a.b.a.b_2 failReason) {
        if (!PatchProxy.proxy(new Object[]{str, view, failReason}, this, changeQuickRedirect, false, 1453, new Class[]{String.class, View.class, com.e.a.b.a.b_2.class}, Void.TYPE).isSupported) {
            // Without a failure cause, the message carries only the url.
            String message = failReason.b() != null ? "url:" + str + " failReason:" + failReason.b().toString() : "url:" + str;
            DebugLog.reportError(this.shareDialog.activity, "ShareImageDownloadFailed", message);
            if (this.shareDialog.shareWayName == "sina") {
                // Falls back to the bundled default share image, saved under the fixed name
                // "share_image". If decoding returns null, localImagePath keeps its earlier value,
                // but the share below still runs.
                Bitmap decodeResource = NBSBitmapFactoryInstrumentation.decodeResource(this.shareDialog.activity.getResources(), BannerRes.ResourceIds.defaultShareImage);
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

    @Override // com.e.a.b.f.a_2
    public final void a(String str, View view, Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{str, view, bitmap}, this, changeQuickRedirect, false, 1454, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            if (this.saveLocally) {
                // The file is keyed by the image url, so getImagePath(str) below resolves to the
                // file just written.
                ImageFileUtils.saveJpeg(bitmap, str);
                this.shareDialog.shareInfo.localImagePath = ImageFileUtils.getImagePath(str);
                DebugLog.debug("imgLocalPath=" + this.shareDialog.shareInfo.localImagePath);
                SharePopupWindow.shareAfterImageLoad(this.shareDialog);
                return;
            }
            // Only records the path derived from the url. Nothing is written here and the share is
            // not started.
            this.shareDialog.shareInfo.localImagePath = ImageFileUtils.getImagePath(str);
        }
    }

    @Override // com.e.a.b.f.a_2
    public final void b(String str, View view) {
    }
}
