/*
 * Handles a click on the submit button by passing it to the activity's presenter. Its submit()
 * runs the form checks and starts image compression and upload.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SubmitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BookCommentActivity activity;

    SubmitClickListener(BookCommentActivity paramBookCommentActivity) {
        this.activity = paramBookCommentActivity;
    }

    @Override
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 25997, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A null presenter makes the click do nothing. The instrumentation exit below still runs,
        // so enter and exit stay paired.
        if (this.activity.presenter != null) {
            this.activity.presenter.submit();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
