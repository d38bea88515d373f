/*
 * Toggles video playback on click: a playing video is paused and the button shows the play icon,
 * otherwise playback starts and the button shows the pause icon.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;

import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

//播放或暂停
@NBSInstrumented
public final class PlayToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final VideoDetailFragment fragment;

    PlayToggleClickListener(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27737, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The operation area is shown only when the click pauses a running video, checked before
        // the state changes below.
        if (fragment.videoManager != null && fragment.videoManager.isPlaying()) {
            //暂停时
            fragment.showOpArea();
        }
        // Without a presenter or videoManager neither icon nor playback changes, though the
        // operation area may already have been shown above.
        if (fragment.presenter != null && fragment.videoManager != null) {
            // The icon shows the action the next click will perform, e.g. pausing sets the play
            // icon.
            if (fragment.videoManager.isPlaying()) {
                fragment.playButton.setImageResource(DiscoveryResources.DrawableRes2.ic_video_play);
                fragment.videoManager.pause();
            } else {
                fragment.playButton.setImageResource(DiscoveryResources.DrawableRes2.ic_video_pause);
                fragment.videoManager.start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
