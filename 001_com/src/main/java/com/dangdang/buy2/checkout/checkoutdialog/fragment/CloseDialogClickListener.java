/*
 * Forwards a close tap from the book-code page to the fragment's listener and does nothing else,
 * so actually closing the dialog is left to that listener.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CloseDialogClickListener implements View.OnClickListener {

    final UseBookCodeFragment fragment;

    CloseDialogClickListener(UseBookCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the call, the forward is skipped, but the click-tracking exit and
        // report still run so every enter stays matched.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9881,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no listener set, the tap has no effect beyond tracking.
        if(fragment.listener != null){
            fragment.listener.onCloseDialogClick();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static ChangeQuickRedirect patchRedirect;
}
