/*
 * Back-button handler for the web-view payment screen. It reports a payment result through the
 * shared PayResultNotifier and then closes the activity. The reported value depends on the URL
 * currently loaded: a URL containing the success marker reports 200, and anything else reports -1,
 * including a missing web view or a null URL. Both return paths call onClickEventExit and
 * trackViewOnClick to close the instrumentation opened on entry.
 */
package com.dangdang.buy2.paycenter.v;

import android.view.View;

import com.dangdang.buy2.paycenter.event.PayResultNotifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final YwtWebviewActivity activity;

    BackClickListener(YwtWebviewActivity paramYwtWebviewActivity) {
        this.activity = paramYwtWebviewActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 20732, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        if (this.activity.webView != null) {
            String url = this.activity.webView.getUrl();
            // This is a substring check, so the marker counts anywhere in the URL, query string
            // included; for example "...?page=MB_EUserP_PayOK" reports 200.
            if (url != null && url.contains("MB_EUserP_PayOK")) {
                PayResultNotifier.getInstance().notifyResult(102, Integer.valueOf(200));
            } else {
                PayResultNotifier.getInstance().notifyResult(102, Integer.valueOf(-1));
            }
        } else {
            PayResultNotifier.getInstance().notifyResult(102, Integer.valueOf(-1));
        }
        // Whichever branch ran, the result has already been sent when finish is called.
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
