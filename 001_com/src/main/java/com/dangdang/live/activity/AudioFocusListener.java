/*
 * Logs audio focus changes for the live play activity. Each of the four handled focus states
 * writes one debug line and returns, and any other value is ignored. No playback or volume change
 * is made here.
 */
package com.dangdang.live.activity;

import android.media.AudioManager;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * AudioManager.OnAudioFocusChangeListener
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPlayLiveActivity activity;

    AudioFocusListener(DDPlayLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // When a Robust patch handles this call, the method returns at once and none of the
        // logging below runs.
        if (PatchProxy.proxy(new Object[]{focusChange}, this, patchRedirect, false, 30281, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                DebugLog.debug("AUDIOFOCUS_LOSS");
                return;
            case AudioManager.AUDIOFOCUS_GAIN:
                DebugLog.debug("AUDIOFOCUS_GAIN");
                return;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                DebugLog.debug("AUDIOFOCUS_LOSS_TRANSIENT");
                return;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                DebugLog.debug("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                return;
            // Other focus values, such as AUDIOFOCUS_GAIN_TRANSIENT, land here and log nothing.
            default:
                return;
        }
    }
}
