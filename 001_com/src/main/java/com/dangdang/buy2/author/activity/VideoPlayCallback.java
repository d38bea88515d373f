/*
 * Receives player events for AuthorVideoActivity and writes the activity's fields directly.
 * onPrepared dismisses loading, mutes playback, sizes the seek bar to the duration, seeks to any
 * position saved for the current URL, shows the total time and starts the 100 ms progress loop.
 * onError saves the position and shows the error view. onCompletion, unless an error was recorded,
 * stores position 0 for the URL and closes the activity. The time, status, cover and seek-bar
 * touch callbacks do nothing.
 */
package com.dangdang.buy2.author.activity;

import android.widget.SeekBar;

import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoCallback;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.NotDraggableSeekBar;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoPlayCallback implements DDVideoCallback {
    public static ChangeQuickRedirect patchRedirect;
    final AuthorVideoActivity activity;

    VideoPlayCallback(AuthorVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refreshPlayTime(long currentPosition, float percentage) {
    }

    @Override
    public final void onVideoStatusChange(DDVideoView.PlaybackState videoStatus) {
    }

    @Override
    public final void dismissCover() {
    }

    @Override
    public final void onPrepared(Long totalDuration) {
        if (!PatchProxy.proxy(new Object[]{totalDuration}, this, patchRedirect, false, 7909, new Class[]{Long.class}, Void.TYPE).isSupported) {
            this.activity.dismissLoadingDialog(true);
            this.activity.playState = AuthorVideoActivity.PlayState.STATE_PREPARED;
            // Playback always starts muted, and the end flag is set to match the mute toggle kept
            // in playRecord.
            this.activity.player.setVolume(0.0f);
            this.activity.playRecord.setEnd(true);
            // Example: totalDuration 125000 ms gives 125 s, so minute 2 and second 5. Whole hours
            // are dropped, so 3725 s also shows 2 and 5.
            long minute = totalDuration / 1000 % 3600 / 60;
            long second = totalDuration / 1000 % 3600 % 60;
            AuthorVideoActivity authorVideoActivity = this.activity;

            NotDraggableSeekBar seekBar = this.activity.seekBar;
            // Integer.parseInt throws NumberFormatException for durations above Integer.MAX_VALUE
            // milliseconds.
            seekBar.setMax(Integer.parseInt(String.valueOf(totalDuration)));
            if (!(this.activity.videoSchedule == null || this.activity.videoSchedule.size() <= 0)) {
                AppLogger.info("AuthorVideoActivityTest", "onPrepared   maps:" + this.activity.videoSchedule.toString());
                try {
                    // The entry is read as Number, so any numeric boxed value from the parsed map
                    // works, and intValue drops any fraction.
                    Number spaceSeconds = (Number) this.activity.videoSchedule.get(this.activity.videoUrl);
                    if (spaceSeconds != null) {
                        int position = spaceSeconds.intValue();
                        // Only a positive saved position causes a seek. Zero, as stored after
                        // completion, starts from the beginning.
                        if (position > 0) {
                            this.activity.player.seekTo(position);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.info("AuthorVideoActivityTest", "onPrepared  exception:" + e.getMessage());
                    e.printStackTrace();
                }
            }
            // Set after any seek so the bar starts at the resumed position.
            this.activity.seekBar.setProgress((int) this.activity.player.getCurrentPosition());
            authorVideoActivity.totalTimeView.setText(StringUtils.formatTwoDigits(minute) + ":" + StringUtils.formatTwoDigits(second));
            if (this.activity.progressHandler != null) {
                this.activity.progressHandler.postDelayed(this.activity.progressTask, 100);
            }
        }
    }

    @Override
    public final void onError() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7910, new Class[0], Void.TYPE).isSupported) {
            this.activity.dismissLoadingDialog(true);
            this.activity.playState = AuthorVideoActivity.PlayState.STATE_ERROR;
            // The position is saved before the error view shows, so reopening resumes from the
            // point of failure.
            this.activity.recordPlayPosition(true);
            this.activity.showErrorView(true);
        }
    }

    @Override
    public final void onCompletion() {
        // Completion after an error is ignored, so the position saved in onError is not reset.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7911, new Class[0], Void.TYPE).isSupported && this.activity.playState != AuthorVideoActivity.PlayState.STATE_ERROR) {
            this.activity.playState = AuthorVideoActivity.PlayState.STATE_COMPLETED;
            // Storing 0 means the next open of this URL starts from the beginning.
            this.activity.recordPlayPosition(false);
            this.activity.finish();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
