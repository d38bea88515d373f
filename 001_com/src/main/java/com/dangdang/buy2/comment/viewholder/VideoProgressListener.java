/*
 * Receives video upload progress and reposts each value to the UI thread of the floor's activity
 * as a VideoProgressRunnable, which updates the video holder captured here.
 */
package com.dangdang.buy2.comment.viewholder;

import android.app.Activity;

import com.dangdang.buy2.comment.request.VideoUploadRequest;
import com.dangdang.buy2.widget.album.widget.VideoViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoProgressListener implements VideoUploadRequest.ProgressListener {
    @Override
    public final void onProgress(int i) {
        if (PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 11379, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((Activity) floor.context).runOnUiThread(new VideoProgressRunnable(this, i));
    }

    VideoProgressListener(CommentFloorVH floorVH, VideoViewHolder holder) {
        floor = floorVH;
        videoHolder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
    final VideoViewHolder videoHolder;
}
