/*
 * Runs on a background thread: it opens the video URL with FFmpegMediaMetadataRetriever, takes the
 * frame returned by getFrameAtTime() and writes it into the owning fragment's mFirstFrame. Any
 * exception is logged under the tag getFirstFrame.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class FirstFrameTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoNewDetailFragment owner;
    final String videoUrl;

    FirstFrameTask(VideoNewDetailFragment video, String str) {
        this.owner = video;
        this.videoUrl = str;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32303, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl);
            owner.mFirstFrame = retriever.getFrameAtTime();
        } catch (Exception ex) {
            AppLogger.error("getFirstFrame", ex.toString());
        } finally {
            // Release runs in finally, so the retriever is freed whether the frame was read or an
            // exception was logged.
            retriever.release();
        }
    }
}
