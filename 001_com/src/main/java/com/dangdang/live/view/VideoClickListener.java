/*
 * Forwards clicks on a DDLiveVideoView to that view's ClickHandler callback, if one is set, inside
 * click instrumentation.
 */
package com.dangdang.live.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VideoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDLiveVideoView videoView;

    VideoClickListener(DDLiveVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View v) {
        // Every return path, including the patch short-circuit below, calls onClickEventExit, so
        // each enter is paired with exactly one exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30815, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no callback set, the click does nothing beyond the instrumentation calls.
        if (videoView.callback != null) {
            videoView.callback.handleClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
