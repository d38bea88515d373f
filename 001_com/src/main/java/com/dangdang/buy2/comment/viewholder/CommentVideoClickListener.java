/*
 * Shows the comment video when its view is clicked, by calling holder.showVideo between the
 * monitoring agent's enter and exit calls. The SensorsData click report runs after exit whether or
 * not a PatchProxy redirect handled the click.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentVideoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoVH holder;

    CommentVideoClickListener(CommentVideoVH commentVideoVH) {
        this.holder = commentVideoVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // View clicks arrive on the main thread, so showVideo runs there too.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11420, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.holder.showVideo();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
