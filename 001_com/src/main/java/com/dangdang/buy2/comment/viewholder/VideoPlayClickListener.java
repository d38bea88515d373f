/*
 * Starts a video on click by delegating to the video holder's playVideo. The call is wrapped in
 * click instrumentation whose enter and exit are paired on every path.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VideoPlayClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoVH videoHolder;

    VideoPlayClickListener(CommentVideoVH holder) {
        this.videoHolder = holder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Returns early when a patch supports the call, and the exit call here keeps the enter
        // above matched.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9597, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        videoHolder.playVideo();
        NBSActionInstrumentation.onClickEventExit();
    }
}
