/*
 * Turns message 1 into a call that shows the fragment's loaded videos on the handler's thread.
 * VideoListLoader posts that code after scanning, so this handler runs the display step once the
 * video list field is filled.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 视频列表刷新处理器
 *
 */
public final class VideoListHandler extends Handler {
    public static ChangeQuickRedirect changeRedirect;
    final VideoPickerFragment fragment;

    VideoListHandler(VideoPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public final void handleMessage(Message msg) {
        // A patch in changeRedirect can take over the call, in which case the body is skipped.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeRedirect, false, 26334, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        // Code 1 matches the code VideoListLoader sends after scanning, so the videos are shown
        // only after loading finishes.
        if (msg.what == 1) {
            VideoPickerFragment.showVideos(this.fragment);
        }
    }
}
