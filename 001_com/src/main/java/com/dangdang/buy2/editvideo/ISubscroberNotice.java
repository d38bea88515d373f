/*
 * Listener that DDRxFFmpegSubscriber forwards FFmpeg events to, each tagged with its job type.
 */
package com.dangdang.buy2.editvideo;

public interface ISubscroberNotice {

    void onFinish(int type);

    void onCancel(int type);

    void onError(String msg, int type);

    void onProgress(int progress, long progressTime, int type);
}
