/*
 * Handles the outcome of loading the activity's current image for saving: a finished load is
 * either saved to the media store as a bitmap or handed to the activity's own save routine, and a
 * failed load shows the save-failed toast.
 */
package com.dangdang.business.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.dangdang.business.ResourceIds;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片加载回调
 */
public final class ImageLoadCallback extends SimpleLoadListener{
	public static ChangeQuickRedirect patchRedirect;

	final NewZoomImageActivity activity;
	
	ImageLoadCallback(final NewZoomImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLoadCompleted(Drawable drawable) {
		if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 1201, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
		// The current URL is imageUrls at currentIndex, which must be in range. When
		// ImageFileUtils has no path for it, the drawable is converted and saved with the activity
		// as the ImageSaveListener; otherwise saveCurrentImage does the save.
		if (TextUtils.isEmpty(ImageFileUtils.getImagePath(activity.imageUrls.get(activity.currentIndex)))) {
			Bitmap bitmap = CommonUtils.getDrawableBitmap(drawable);
			if (bitmap != null) {
				ImageFileHelper.saveImageToGallery(activity.mContext, activity.imageUrls.get(activity.currentIndex), bitmap, activity);
			}else {
				ToastManager.showQuick(activity.getString(ResourceIds.string.save_image_failed));
			}
		}else {
			activity.saveCurrentImage();
		}
	}


	@Override
	public final void onLoadFailed() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		super.onLoadFailed();
		ToastManager.showQuick(activity.getString(ResourceIds.string.save_image_failed));
	}
}
