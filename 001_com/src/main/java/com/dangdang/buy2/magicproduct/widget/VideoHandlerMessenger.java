/*
 * Runnable that, when run, sends a message with what = 1 to the video view's controllerHandler, so
 * posting this task with a delay turns into a handler message at that time.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 向控制器 Handler 发送消息的任务。
 *
 */
public final class VideoHandlerMessenger implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVideoView videoView;

    VideoHandlerMessenger(MagicVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoView.controllerHandler.obtainMessage(1).sendToTarget();
    }
}
