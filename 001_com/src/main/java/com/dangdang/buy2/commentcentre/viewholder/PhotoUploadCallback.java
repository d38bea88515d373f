/*
 * Handles the end of one photo upload for a comment floor. On success it hides the holder's
 * overlay and maps the local path to the uploaded URL in the floor's uploadedImages. On failure it
 * either runs the upload once more through the floor or shows an error state and a toast. Each
 * branch ends with floor.syncPhotoIds, so the floor's id list follows the outcome.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import com.dangdang.buy2.commentcentre.model.UploadedImage;
import com.dangdang.buy2.commentcentre.request.UploadImageRequest;
import com.dangdang.buy2.widget.album.widget.PhotoAdapter;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述:上传图片回调
 * <p>
 */
public final class PhotoUploadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final UploadedImage imageInfo;
    final String path;
    final PhotoAdapter.PhotoViewHolder photoHolder;
    final CommentFloorVH floor;
    final UploadImageRequest response;
    /**
     * True only for the first attempt; the retry is started with false, so a photo is uploaded at
     * most twice.
     */
    final boolean retryable;
    final String uploadKey;

    PhotoUploadCallback(CommentFloorVH commentFloorVH, UploadImageRequest uploadImageRequest, PhotoAdapter.PhotoViewHolder photoViewHolder, String str, UploadedImage uploadedImage, boolean z, String str2) {
        floor = commentFloorVH;
        response = uploadImageRequest;
        photoHolder = photoViewHolder;
        path = str;
        imageInfo = uploadedImage;
        retryable = z;
        uploadKey = str2;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Error code 0 counts as success; the map key is the original local path, so uploading the
        // same path again overwrites its URL.
        if (response.getErrorCode() == 0) {
            ViewUtils.hide(photoHolder.overlayView);
            floor.uploadedImages.put(path, imageInfo.url);
        } else if (retryable) {
            floor.uploadPhoto(uploadKey, photoHolder, path, false);
        } else {
            ViewUtils.show(photoHolder.overlayView);
            ViewUtils.show(photoHolder.titleView);
            ViewUtils.show(photoHolder.subtitleView);
            photoHolder.titleView.setText("上传异常");
            // The toast text comes from the request's own error message.
            ToastManager.getInstance(floor.context).showText(response.getErrorMsg());
        }
        floor.syncPhotoIds();
    }
}
