/*
 * Toggles the startup video's sound on each click, but only while the player exists and is
 * playing; other clicks do nothing. adEnabled acts as the mute flag here: true sets volume 0 and
 * the mute icon, false sets volume 1 and the unmuted icon. Each of the three branches makes its
 * own exit call, so the NBS enter call is matched on every path.
 */
package com.dangdang.buy2;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StartupMuteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final StartupActivity activity;

    StartupMuteClickListener(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 1703, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else if (this.activity.videoPlayer == null || !this.activity.videoPlayer.isPlaying()) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The flag is flipped first, and the volume and icon below are both derived from its
            // new value, so they cannot disagree.
            this.activity.adEnabled = !this.activity.adEnabled;
            this.activity.videoPlayer.setVolume(this.activity.adEnabled ? 0.0f : 1.0f);
            this.activity.muteButton.setImageResource(this.activity.adEnabled ? R.drawable.start_up_mute : R.drawable.start_up_no_mute);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
