/*
 * Scans the device for videos when run, stores the result on the fragment, logs the count and
 * signals the fragment's handler. Running it on a worker thread keeps the scan off the caller's
 * thread, while the handler brings the display step back.
 */
package com.dangdang.buy2.widget.album.fragment;

import com.dangdang.buy2.widget.album.loader.VideoScanner;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 视频列表加载者
 *
 */
public final class VideoListLoader implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final VideoPickerFragment fragment;

    VideoListLoader(VideoPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The scan result replaces fragment.videos before the message goes out, so the handler
        // reading that field sees the new list.
        this.fragment.videos = new VideoScanner(this.fragment.context).loadVideos();
        AppLogger.info("VideoPickerFragment", "videoList:" + this.fragment.videos.size());
        // Code 1 is the code VideoListHandler reacts to by showing the videos.
        this.fragment.videoHandler.sendEmptyMessage(1);
    }
}
