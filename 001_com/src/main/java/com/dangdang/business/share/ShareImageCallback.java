/*
 * Receives the outcome of a share image download and updates the local image paths in the
 * ShareContent entries of a ShareInfo. Request code 0 means success, with the value as the image
 * URL. Any other code switches every entry to a bundled default image saved under a fixed file
 * name.
 */
package com.dangdang.business.share;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.constants.ValueHolder;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.res.BannerRes;
import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Iterator;

@NBSInstrumented
public final class ShareImageCallback implements ResultCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareInfo shareInfo;
    final NormalActivity activity;

    ShareImageCallback(ShareInfo shareInfo, NormalActivity activity) {
        this.shareInfo = shareInfo;
        this.activity = activity;
    }

    @Override
    public final void callback(@Nullable Object value, int requestCode) {
        String str = (String) value;
        if (PatchProxy.proxy(new Object[]{str, Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 1481, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Logs the value before either branch runs, including on failure.
        DebugLog.debug("downloadImage" + str);
        try {
            if (requestCode == 0) {
                // Each entry whose imageUrl equals the downloaded URL gets that image's local
                // path; entries for other URLs are left alone.
                Iterator keyIterator = this.shareInfo.getListeners().keySet().iterator();
                while (keyIterator.hasNext()) {
                    ValueHolder platformKey = (ValueHolder) keyIterator.next();
                    ShareContent shareContent = (ShareContent) this.shareInfo.getListeners().get(platformKey);
                    if (shareContent.imageUrl.equals(str)) {
                        shareContent.localImagePath = ImageFileUtils.getImagePath(str);
                    }
                }
                // Success ends here, so the fallback below never overwrites a downloaded image.
                return;
            }
            // download failed: fall back to the bundled share image
            Iterator keyIterator = this.shareInfo.getListeners().keySet().iterator();
            while (keyIterator.hasNext()) {
                ValueHolder platformKey = (ValueHolder) keyIterator.next();
                ShareContent shareContent = (ShareContent) this.shareInfo.getListeners().get(platformKey);
                // The default image is decoded and saved once per entry, each time to the same
                // share_image file, so all entries end up pointing at one path.
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(this.activity.getResources(), BannerRes.DrawableIds.defaultShareImage);
                // A failed decode leaves that entry's path unchanged.
                if (bitmap != null) {
                    ImageFileUtils.saveJpeg(bitmap, "share_image");
                    shareContent.localImagePath = ImageFileUtils.getImagePath("share_image");
                }
            }
            return;
        } catch (Exception e) {
        }
    }
}
