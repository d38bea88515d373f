/*
 * Reacts to playback events of the detail fragment's video: on start it sets up the duration label
 * and progress bar and begins periodic progress updates, on progress it moves the bar and time
 * label, and on stop, error or a stop-like state change it brings back the cover and replay image
 * and resets the bar. onError and onStopped differ only in the completed flag given to the
 * presenter. Every handler reads and writes fields of the shared VideoDetailFragment.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;

import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.PlaybackListener;
import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoPlayerListener implements PlaybackListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final VideoDetailFragment fragment;

    VideoPlayerListener(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayingStarted(final Long totalTime) {
        if (PatchProxy.proxy(new Object[]{totalTime}, this, changeQuickRedirect, false, 27742, new Class[]{Long.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.videoManager.start();
        DebugLog.debug("VideoDetailFragment", "onPrepared" + fragment.presenter.getArticle().getVideo().getId());
        // totalTime must be non-null since this unboxes it; milliseconds become seconds under one
        // hour, e.g. 125000 ms gives 125 s, min 2 and second 5.
        long totalTimeSecond = (totalTime / 1000) % 3600;
        long min = totalTimeSecond / 60;
        long second = totalTimeSecond % 60;

        fragment.dismissOpArea();
        // The bar's maximum is the duration itself, so every setProgress on this bar, here and in
        // onProgress, must use the same unit as totalTime.
        fragment.controlHolder.progressBar.setMax(Integer.parseInt(String.valueOf(totalTime)));
        fragment.controlHolder.progressBar.setProgress((int) fragment.videoManager.getCurrentPosition());
        fragment.controlHolder.durationView.setText(fragment.formatTime(min) + ":" + fragment.formatTime(second));
        // The first progress update is posted 100 ms later, and only when the handler exists.
        if (fragment.progressHandler != null) {
            fragment.progressHandler.postDelayed(fragment.progressUpdater, 100);
        }
    }

    @Override
    public void onError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("VideoDetailFragment", "onError" + fragment.presenter.getArticle().getVideo().getId());
        fragment.playButton.setImageResource(DiscoveryResources.DrawableRes2.ic_video_play);
        // The presenter is told playback did not complete before refreshNavi runs, so navigation
        // reflects that state.
        fragment.presenter.setCompleted(false);
        fragment.refreshNavi();
        fragment.coverImage.setVisibility(View.VISIBLE);//错误时候显示封面以及重播按钮
        fragment.videoView.setVisibility(View.GONE);
        fragment.replayImage.setVisibility(View.VISIBLE);
        fragment.controlHolder.progressBar.setProgress(0);
    }

    @Override
    public void onStopped() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("VideoDetailFragment", "onCompletion" + fragment.presenter.getArticle().getVideo().getId());
        fragment.playButton.setImageResource(DiscoveryResources.DrawableRes2.ic_video_play);
        // Marks playback as completed before refreshNavi runs.
        fragment.presenter.setCompleted(true);
        fragment.refreshNavi();
        fragment.coverImage.setVisibility(View.VISIBLE);//播发完后，显示封面以及重播按钮
        fragment.videoView.setVisibility(View.GONE);
        fragment.replayImage.setVisibility(View.VISIBLE);
        fragment.controlHolder.progressBar.setProgress(0);
    }

    @Override
    public void onEnded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("VideoDetailFragment", "dismissCover" + fragment.presenter.getArticle().getVideo().getId());
        // Hides the cover and replay image, the opposite of the stop and error paths.
        fragment.coverImage.setVisibility(View.GONE);
        fragment.replayImage.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(long position, float percent) {
        if (PatchProxy.proxy(new Object[]{new Long(position), percent}, this, changeQuickRedirect, false, 27745, new Class[]{long.class, float.class}, Void.TYPE).isSupported) {
            return;
        }
        // Position is cast to int for both the label and the bar.
        fragment.controlHolder.currentTimeView.setText(TimeUtils.formatMmSs((int) position));
        fragment.controlHolder.progressBar.setProgress((int) position);
    }

    @Override
    public void onStateChanged(DDVideoView.PlaybackState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 27746, new Class[]{DDVideoView.PlaybackState.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("VideoDetailFragment", "onVideoStatusChange" + state + fragment.presenter.getArticle().getVideo().getId());
        // Only PLAYING reveals the video view; states other than the four checked here change
        // nothing.
        if (state == DDVideoView.PlaybackState.PLAYING) {
            fragment.videoView.setVisibility(View.VISIBLE);
        } else if (state == DDVideoView.PlaybackState.STOP || state == DDVideoView.PlaybackState.ERROR || state == DDVideoView.PlaybackState.READY) {
            fragment.coverImage.setVisibility(View.VISIBLE);//停止后，显示封面以及重播按钮
            fragment.replayImage.setVisibility(View.VISIBLE);
            fragment.videoView.setVisibility(View.GONE);
            fragment.controlHolder.progressBar.setProgress(0);
        }
    }

    @Override
    public void onSeekFinished() {

    }
}
