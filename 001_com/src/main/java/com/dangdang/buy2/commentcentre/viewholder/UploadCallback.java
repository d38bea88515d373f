/*
 * Finishes one photo upload request for a comment floor. On success it hides the upload overlay
 * and maps the path to the image id held in image. On failure it either starts one more upload
 * with retry turned off, or shows the failure text and the request's error message. Each outcome
 * ends with the floor recomputing its picture ids.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import com.dangdang.buy2.commentcentre.model.CommitImageInfo;
import com.dangdang.buy2.commentcentre.request.UploadImageRequest;
import com.dangdang.buy2.widget.album.widget.PhotoAdapter;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UploadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentFloorVH floor;
    final CommitImageInfo image;
    final PhotoAdapter.PhotoViewHolder photoHolder;
    final String path;
    final boolean retryOnError;
    final UploadImageRequest task;
    final String uploadTag;

    UploadCallback(CommentFloorVH floor, UploadImageRequest task, PhotoAdapter.PhotoViewHolder photoHolder, String path, CommitImageInfo image, boolean retryOnError, String uploadTag) {
        this.floor = floor;
        this.task = task;
        this.photoHolder = photoHolder;
        this.path = path;
        this.image = image;
        this.retryOnError = retryOnError;
        this.uploadTag = uploadTag;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11769, new Class[0], Void.TYPE).isSupported) {
            // An error code of 0 counts as success; any other code is a failure.
            if (task.getErrorCode() == 0) {
                ViewUtils.hide(photoHolder.uploadLayout);
                floor.uploadedPicMap.put(path, image.imageId);
            } else if (retryOnError) {
                // The retry passes false, so a second failure reaches the error branch instead of
                // retrying again.
                floor.uploadPic(uploadTag, photoHolder, path, false);
            } else {
                ViewUtils.show(photoHolder.uploadLayout);
                ViewUtils.show(photoHolder.uploadText);
                ViewUtils.show(photoHolder.reuploadText);
                photoHolder.uploadText.setText("上传异常");
                ToastManager.getInstance(floor.context).showToast(task.getErrorMsg());
            }

            // This runs after every outcome, including the retry case, before the new request has
            // answered.
            floor.updatePicIds();
        }
    }
}
