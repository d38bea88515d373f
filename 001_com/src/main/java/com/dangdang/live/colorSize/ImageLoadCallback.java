/*
 * Load listener that saves the activity's current image once it has loaded. If the current URL has
 * no local file path, it turns the drawable into a bitmap and saves that to the gallery; otherwise
 * it calls the activity's saveCurrentImage. A load failure, or a drawable that gives no bitmap,
 * shows an image-load-failed toast.
 */
package com.dangdang.live.colorSize;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.dangdang.business.image.ImageFileHelper;
import com.dangdang.business.ResourceIds;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageLoadCallback extends SimpleLoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewZoomImageActivity activity;

    ImageLoadCallback(NewZoomImageActivity newZoomImageActivity) {
        this.activity = newZoomImageActivity;
    }

    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 30393, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // urls and currentIndex are read when the load finishes, not when it started, so the save
        // uses whatever index is current at that moment.
        if (TextUtils.isEmpty(ImageFileUtils.getImagePath(this.activity.urls.get(this.activity.currentIndex)))) {
            Bitmap drawableBitmap = CommonUtils.getDrawableBitmap(drawable);
            if (drawableBitmap != null) {
                // The activity is passed as the last argument, so it receives whatever callback
                // the helper makes.
                ImageFileHelper.saveImageToGallery(this.activity.mContext, this.activity.urls.get(this.activity.currentIndex), drawableBitmap, this.activity);
            } else {
                ToastManager.showQuick(this.activity.getString(ResourceIds.Strings.imageLoadFailed));
            }
        } else {
            // A non-empty local path makes the activity handle the save itself instead of
            // rendering the drawable.
            this.activity.saveCurrentImage();
        }
    }

    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30394, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The superclass runs first, then the failure toast.
        super.onLoadFailed();
        ToastManager.showQuick(this.activity.getString(ResourceIds.Strings.imageLoadFailed));
    }
}
