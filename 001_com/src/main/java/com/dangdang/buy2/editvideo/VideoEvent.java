/*
 * Holds a video file path and its cover Bitmap as a mutable pair. The setters store values as
 * given with no checks, and the getters return null until a value is set.
 */
package com.dangdang.buy2.editvideo;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;

public class VideoEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Bitmap videoCoverBitmap;
    private String videoPath;

    public String getVideoPath() {
        return this.videoPath;
    }

    public Bitmap getVideoCoverBitmap() {
        return this.videoCoverBitmap;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoCoverBitmap(Bitmap videoCoverBitmap) {
        this.videoCoverBitmap = videoCoverBitmap;
    }
}
