/*
 * Handles the back control of the video screen. It logs a click event with the activity's context,
 * finishes the activity, and swaps in a custom exit animation for the close.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VideoPlayBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VideoPlayActivity activity;

    VideoPlayBackClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5787, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(this.activity.mContext, 1895, 6306, "", "", 0, "");
        this.activity.finish();
        // overridePendingTransition must follow finish to apply to this close. The 0 means no
        // enter animation for the screen shown underneath, and the left_out animation plays for
        // the closing screen.
        this.activity.overridePendingTransition(0, R.anim.left_out);
        NBSActionInstrumentation.onClickEventExit();
    }
}
