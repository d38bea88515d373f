/*
 * Click handler on the lottery home page that routes a fixed scheme URL through the app's URL
 * dispatcher and starts the page it resolves to.
 */
package com.dangdang.buy2.lottery;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LotteryHomeMyListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryHomeActivity activity;

    LotteryHomeMyListener(LotteryHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14868, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The target is a constant and depends on no loaded data, so unlike the link listener
            // this works before any list reply arrives.
            UrlDispatcher.getInstance().route(activity.mContext, "activitylotterymy://").start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
