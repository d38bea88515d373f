package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MessageCenterOpenListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final MessageCenterActivity activity;

    MessageCenterOpenListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every exit path must call onClickEventExit to pair with this enter call, including the
        // early return below.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 3757, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(this.activity.mContext, "preactivity://").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
