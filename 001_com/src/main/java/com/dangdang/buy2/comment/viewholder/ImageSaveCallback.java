/*
 * Completion callback for a cover image upload tied to one video item: on error code 0 it stores
 * the uploaded image id in the item's url array and records that array in floor.uploadedVideoInfo
 * under the item key; otherwise it hands all captured state to onCoverUploadFailed. Both paths end
 * with syncVideoIds.
 */
package com.dangdang.buy2.comment.viewholder;

import android.graphics.Bitmap;

import com.dangdang.buy2.commentcentre.model.CommitImageInfo;
import com.dangdang.buy2.commentcentre.request.UploadImageRequest;
import com.dangdang.buy2.widget.album.widget.VideoViewHolder;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageSaveCallback implements ApiRequest2.RequestCallback {
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (result.getErrorCode() == 0) {
            // urls needs at least two slots; only index 1 is written, other slots keep what the
            // caller put there, and the same array object is what goes into the map.
            urls[1] = imageInfo.imageId;
            floor.uploadedVideoInfo.put(key, urls);
        } else {
            floor.onCoverUploadFailed(flag, result, videoHolder, key, bitmap, urls);
        }
        floor.syncVideoIds();
    }

    ImageSaveCallback(CommentFloorVH floorVH, UploadImageRequest request, String urlArray[], CommitImageInfo info, String itemKey, Boolean flagValue, VideoViewHolder holder, Bitmap image) {
        floor = floorVH;
        result = request;
        urls = urlArray;
        imageInfo = info;
        key = itemKey;
        flag = flagValue;
        videoHolder = holder;
        bitmap = image;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
    final UploadImageRequest result;
    final String urls[];
    final CommitImageInfo imageInfo;
    final String key;
    final Boolean flag;
    final VideoViewHolder videoHolder;
    final Bitmap bitmap;
}
