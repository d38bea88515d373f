/*
 * Click listener that re-requests messages through requestMessages, using the activity's current
 * request, classType and pageIndex, so a retry repeats the same page. Instrumentation enter and
 * exit calls wrap both the early-return path and the normal path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MessageListRefreshClickListener implements android.view.View.OnClickListener {
    public static com.meituan.robust.ChangeQuickRedirect changeRedirect;
    final MyMessageListActivity activity;

    MessageListRefreshClickListener(MyMessageListActivity paramMyMessageListActivity) {
        this.activity = paramMyMessageListActivity;
    }

    @Override
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);

        if (PatchProxy.proxy(new Object[]{paramView}, this, changeRedirect, false, 3906, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The values are read at click time, not captured at construction, so whatever pageIndex
        // the activity holds now is the one used.
        this.activity.requestMessages(this.activity.request, this.activity.classType, this.activity.pageIndex);
        NBSActionInstrumentation.onClickEventExit();
    }
}
