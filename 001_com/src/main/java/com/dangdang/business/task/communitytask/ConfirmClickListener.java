/*
 * Handles taps on the task dialog's action button. The fragment's listener gets the TaskInfo
 * first, then a non-empty linkUrl is routed through UrlDispatcher with the fragment's context, and
 * last the dialog is dismissed.
 */
package com.dangdang.business.task.communitytask;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TaskInfo info;
    final TaskCompleteFragment fragment;

    ConfirmClickListener(TaskCompleteFragment fragment, TaskInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch handles the call, the body is skipped but onClickEventExit still runs, so
        // enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1524, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (fragment.listener != null) {
            fragment.listener.onConfirm(info);
        }
        // With an empty or null linkUrl the button only closes the dialog. Parsed tasks carry an
        // empty string when the JSON has no linkUrl.
        if (!TextUtils.isEmpty(info.linkUrl)) {
            UrlDispatcher.getInstance().route(fragment.mContext, info.linkUrl).start();
        }
        fragment.dismissDialog();
        NBSActionInstrumentation.onClickEventExit();
    }
}
