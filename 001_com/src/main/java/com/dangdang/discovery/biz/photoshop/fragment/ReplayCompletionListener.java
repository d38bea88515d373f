/*
 * MediaPlayer completion listener tied to a CaptureFragment; when playback ends it rewinds the
 * player to its start, unless the PatchProxy check reports the call as handled.
 */
package com.dangdang.discovery.biz.photoshop.fragment;

import android.media.MediaPlayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplayCompletionListener implements MediaPlayer.OnCompletionListener {
    public static ChangeQuickRedirect changeRedirect;
    final CaptureFragment captureFragment;

    ReplayCompletionListener(CaptureFragment captureFragment2) {
        this.captureFragment = captureFragment2;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        if (!PatchProxy.proxy(new Object[]{player}, this, changeRedirect, false, 26945, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            // seekTo(0) only moves the position back; playback does not resume until start is
            // called again.
            player.seekTo(0);
        }
    }
}
