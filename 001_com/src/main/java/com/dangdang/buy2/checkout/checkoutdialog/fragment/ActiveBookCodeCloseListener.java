/*
 * Forwards a click on the close control of the active-book-code fragment to that fragment's
 * activeBookCodeListener, if one is set. The click's enter and exit are reported to the two
 * analytics agents on every path, including the one where a patch handles the call instead.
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
public final class ActiveBookCodeCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning fragment; its listener is read at click time, so a listener assigned after this
     * object is built is still used.
     */
    final ActiveBookCodeFragment fragment;

    ActiveBookCodeCloseListener(ActiveBookCodeFragment fragment) {
        this.fragment = fragment;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch reporting isSupported has handled the click itself, so only the exit and
        // tracking calls run before returning, keeping the enter call above paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9570, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no listener registered, the click does nothing beyond tracking.
        if (fragment.activeBookCodeListener != null) {
            fragment.activeBookCodeListener.onActiveBookCodeClose();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
