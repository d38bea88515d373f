/*
 * Handles the tap that leads from the book-code page to the activation page. It notifies the
 * fragment's listener if one is set, then records a log event.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ActivateCodeClickListener implements View.OnClickListener {

    /**
     * This is the owning fragment. Its listener and context are read at click time, so a listener
     * set or cleared after construction still takes effect.
     */
    final UseBookCodeFragment fragment;

    ActivateCodeClickListener(UseBookCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the hot-patch proxy reports the call as handled, the body is skipped. The tracking
        // exit and click report still run, so every enter is matched by an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9880,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A null listener skips only the navigation; the log event below is still recorded.
        if(fragment.listener != null){
            fragment.listener.onToActivePageClick();
        }
        AppLogger.logEvent(fragment.context, 2208, 7516, "", "", 0, "floor=图书提货码#type=激活提货码");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static ChangeQuickRedirect patchRedirect;
}
