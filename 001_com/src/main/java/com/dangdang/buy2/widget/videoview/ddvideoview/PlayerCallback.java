/*
 * Receives player lifecycle events, from setting the data source and becoming ready through size
 * and info changes to completion, errors and release.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

public interface PlayerCallback {
    //准备好的回调
    void onDurationReady(long duration);

    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);
    //info的回调
    void onInfo(int what);
    //播放完成的回调
    void onCompletion();
    //错误信息回调
    void onError(int what, int extra);

    void onRelease();

    void onDataSourceSet(String url);
}
