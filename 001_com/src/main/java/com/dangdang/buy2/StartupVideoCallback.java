package com.dangdang.buy2;

import android.view.View;
import android.widget.SeekBar;

import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoCallback;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;

/**
 * Boot video player events: once it plays the video layer shows over the ad layer; an error or
 * the end of the video goes on to the main page.
 */
final class StartupVideoCallback implements DDVideoCallback {
    final StartupActivity activity;

    StartupVideoCallback(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoStatusChange(DDVideoView.PlaybackState videoStatus) {
    }

    @Override
    public void refreshPlayTime(long progressTime, float progress) {
    }

    @Override
    public void dismissCover() {
    }

    @Override
    public void onError() {
        activity.gotoMainActivity();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onPrepared(Long duration) {
        activity.adLayout.setVisibility(View.INVISIBLE);
        activity.videoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompletion() {
        activity.gotoMainActivity();
    }
}
