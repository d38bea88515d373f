/*
 * Confirm button handler for the web payment page. It reports the outcome to PayCenterManager as
 * event 102 and then closes the page, inferring success from the web view's current URL.
 */
package com.dangdang.buy2.paycenter.ui;

import android.view.View;

import com.dangdang.buy2.paycenter.event.PayCenterManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 描    述：确定
 */
@NBSInstrumented
public final class YwtPayConfirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final YwtWebviewActivity activity;

    YwtPayConfirmListener(YwtWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17420, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Status 200 is sent only when the web view exists and its URL contains MB_EUserP_PayOK. A
        // null view, a null URL or any other page reports -1.
        if (this.activity.webView != null) {
            if (this.activity.webView.getUrl() != null && this.activity.webView.getUrl().contains("MB_EUserP_PayOK")) {
                PayCenterManager.getInstance().notifyPayEvent(102, 200);
            } else {
                PayCenterManager.getInstance().notifyPayEvent(102, -1);
            }
        } else {
            PayCenterManager.getInstance().notifyPayEvent(102, -1);
        }
        // In every branch the activity finishes only after the event has been sent.
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
