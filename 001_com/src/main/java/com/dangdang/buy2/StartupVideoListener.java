/*
 * Reacts to startup video playback events on behalf of StartupActivity. When playback starts, the
 * player is started if needed and muted. An error or a stop sends the user on through
 * startMainActivity. Reaching the end only changes the visibility of the ad and video layouts.
 * Progress, state and seek events are ignored.
 */
package com.dangdang.buy2;

import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.PlaybackListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StartupVideoListener implements PlaybackListener {
    public static ChangeQuickRedirect changeRedirect;
    final StartupActivity activity;

    StartupVideoListener(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onPlayingStarted(Long l) {
        // Skipped when the activity has no player, so a late event after the player is released
        // does nothing.
        if (!PatchProxy.proxy(new Object[]{l}, this, changeRedirect, false, 1704, new Class[]{Long.class}, Void.TYPE).isSupported && this.activity.videoPlayer != null) {
            if (!this.activity.videoPlayer.isPlaying()) {
                this.activity.videoPlayer.start();
            }
            // Volume is forced to 0 on every start event, even if the player was already playing.
            this.activity.videoPlayer.setVolume(0.0f);
        }
    }

    @Override
    public final void onProgress(long j, float f) {
    }

    @Override
    public final void onStateChanged(DDVideoView.PlaybackState playbackState) {
    }

    @Override
    public final void onSeekFinished() {
    }

    @Override
    public final void onError() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1705, new Class[0], Void.TYPE).isSupported) {
            // Playback failure does not leave the user on the splash screen; they move straight
            // on.
            this.activity.startMainActivity();
        }
    }

    @Override
    public final void onStopped() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1706, new Class[0], Void.TYPE).isSupported) {
            this.activity.startMainActivity();
        }
    }

    @Override
    public final void onEnded() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1707, new Class[0], Void.TYPE).isSupported) {
            // Reaching the end does not navigate; it only switches which of the two layouts is
            // shown, and leaving is handled elsewhere.
            this.activity.adLayout.setVisibility(8);
            this.activity.videoLayout.setVisibility(0);
        }
    }
}
