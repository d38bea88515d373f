/*
 * Contract for the logic behind the video screen. It reads the launching intent and exposes a
 * state string and the play id, which serves as both video path and position cache key. It is also
 * told to pause playback and to release.
 */
package com.dangdang.buy2.palyvideo;

import android.content.Intent;

import com.dangdang.buy2.palyvideo.model.SignInfo;

public interface VideoPresenter {
    void parseIntent(Intent intent);


    void attachData(SignInfo signInfo);
    String getState();
    String getPlayId();

    void pausePlayback();


    void release();
}
