/*
 * Click handler on the community history screen that opens the discovery feed at the faxianfeed
 * scheme with no parameters.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommunityHistoryFeedClickListener implements View.OnClickListener {
    CommunityHistoryFeedClickListener(CommunityHistoryActivity activity) {
        this.activity = activity;
    }

    final CommunityHistoryActivity activity;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A click handled by PatchProxy skips navigation but still calls onClickEventExit, so each
        // onClickEventEnter is closed on both paths.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2819, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            UrlDispatcher.getInstance().route(activity.mContext, "faxianfeed://").navigate();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
