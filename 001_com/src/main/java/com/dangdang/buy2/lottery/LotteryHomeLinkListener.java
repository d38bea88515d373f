/*
 * Click handler that routes the lottery home page to the URL held in the activity's lastKey.
 * LotteryHomeDataCallback fills that field from the list reply's rule button URL.
 */
package com.dangdang.buy2.lottery;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LotteryHomeLinkListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryHomeActivity activity;

    LotteryHomeLinkListener(LotteryHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14869, new Class[]{View.class}, Void.TYPE).isSupported) {
            // lastKey is read at click time, not at construction. A click before the list reply
            // arrives routes whatever lastKey holds at that moment.
            UrlDispatcher.getInstance().route(activity.mContext, activity.lastKey).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
