/*
 * Handles a tap on the cancellation row. If the cancel-status reply supplied a dictType, it
 * notifies the security center through onCancelClick and then routes to that value through the URL
 * dispatcher.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CancelAccountClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelAccountCallback parent;
    CancelAccountClickListener(CancelAccountCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Enter and exit instrumentation calls bracket every path, including the early return
        // taken when a patch handles the call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5269, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // An empty dictType makes the tap do nothing beyond instrumentation. Otherwise
        // onCancelClick runs before navigation starts.
        if(!CommonUtils.isEmptyString(parent.model.dictType)) {
            SecurityCenter.onCancelClick(parent.securityCenter);
            UrlDispatcher.getInstance().build(parent.securityCenter.mContext, parent.model.dictType).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
