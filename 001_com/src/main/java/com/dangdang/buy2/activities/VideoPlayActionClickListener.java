/*
 * Keeps no state of its own. It uses the activity's context for the event log and leaves the sound
 * state to the activity, and the two instrumentation calls bracket every path through onClick.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Sound button on the video screen: it logs the click, then switches the sound on or off.
 */
@NBSInstrumented
public final class VideoPlayActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VideoPlayActivity activity;

    VideoPlayActionClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5788, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The event is logged before the toggle, so it is recorded even if toggleSound throws.
        DebugLog.logEventDetailed(this.activity.mContext, 1895, 6913, "", "", 0, "");
        // The activity owns the sound state, and this listener only asks it to flip.
        this.activity.toggleSound();
        NBSActionInstrumentation.onClickEventExit();
    }
}
