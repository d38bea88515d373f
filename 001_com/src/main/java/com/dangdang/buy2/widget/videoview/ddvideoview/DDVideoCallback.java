/*
 * Callback contract through which the video manager reports playback state changes, play time,
 * cover dismissal, errors, preparation, completion and the end of a seek-bar drag back to the UI.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.widget.SeekBar;

public interface DDVideoCallback {

    /**
     * video播放状态
     */
    void onVideoStatusChange(DDVideoView.PlaybackState videoStatus);

    /**
     * 刷新播放时间
     */
    void  refreshPlayTime(long progressTime, float progress);

    /**
     * 取消封面
     */
    void dismissCover();

    void onError();

    /**
     * 停止拖动
     */
    void onStopTrackingTouch(SeekBar seekBar);

    void onPrepared(Long duration);

    void onCompletion();


}
