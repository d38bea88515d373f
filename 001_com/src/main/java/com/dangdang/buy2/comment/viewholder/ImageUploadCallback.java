/*
 * Completion callback for a video upload request: error code 0 goes to onVideoUploaded, any other
 * code to onVideoUploadFailed, and on both paths syncVideoIds runs and the video holder's first
 * item is deselected.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.request.VideoUploadRequest;
import com.dangdang.buy2.widget.album.widget.VideoViewHolder;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageUploadCallback implements ApiRequest2.RequestCallback {
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.getErrorCode() == 0) {
            floor.onVideoUploaded(imagePath, videoHolder, paths, response);
        } else {
            floor.onVideoUploadFailed(flag, response, videoHolder, imagePath, paths);
        }
        floor.syncVideoIds();
        // This runs outside the branch, so the first item is deselected after success and after
        // failure alike.
        videoHolder.setFirstItemSelected(false);
    }

    ImageUploadCallback(CommentFloorVH floorVH, VideoUploadRequest request, String path, VideoViewHolder holder, String pathArray[]) {
        floor = floorVH;
        response = request;
        imagePath = path;
        videoHolder = holder;
        paths = pathArray;
        // flag is always false here, so onVideoUploadFailed always receives false from this
        // callback.
        flag = false;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
    final VideoUploadRequest response;
    final String imagePath;
    final VideoViewHolder videoHolder;
    final String paths[];
    final boolean flag;
}
