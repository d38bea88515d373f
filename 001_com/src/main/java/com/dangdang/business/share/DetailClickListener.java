/*
 * Opens the link behind the "more" label of the lianmeng section in SharePopupWindow. On each
 * click it reads popup.shareInfo.lianmengLink at that moment, resolves it through UrlDispatcher
 * against the popup's activity and executes the resulting action, leaving the popup open.
 */
package com.dangdang.business.share;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SharePopupWindow popup;

    DetailClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Both exit paths, including the early return below, call onClickEventExit and
        // trackViewOnClick, so they stay paired with this entry call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2372, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // There is no null check on shareInfo or the link here; in the shown code this listener is
        // attached only when lianmengLink is non-empty.
        UrlDispatcher.getInstance().resolveAction(popup.activity, popup.shareInfo.lianmengLink).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
