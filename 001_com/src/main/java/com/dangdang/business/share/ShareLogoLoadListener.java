/*
 * Image load listener for the share fragment's share image. On success it saves the bitmap as a
 * JPEG under the image URL and records the resulting local path in the fragment's share data. On
 * failure it can show a network error toast.
 */
package com.dangdang.business.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareLogoLoadListener extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MobaShareFragment fragment;
    /**
     * Also gates finishShare on success, not only the toast on failure.
     */
    final boolean showToast;

    ShareLogoLoadListener(MobaShareFragment fragment, boolean showToast) {
        this.fragment = fragment;
        this.showToast = showToast;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 1372, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        Bitmap bitmap = ImageUtils.drawableToBitmap(drawable);
        ImageFileUtils.saveJpeg(bitmap, this.fragment.shareData.imageUrl);
        // The path is looked up with the same key used to save, so it points at the file just
        // written.
        this.fragment.shareData.localImagePath = ImageFileUtils.getImagePath(this.fragment.shareData.imageUrl);
        if (this.showToast) {
            this.fragment.finishShare();
        }
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoadFailed();
        if (this.showToast) {
            ToastManager.showQuick("网络错误，请重试");
        }
    }
}
