/*
 * Back-to-top handler for the e-card list. It scrolls the recycler to the first item, sets the
 * fragment's scrollOffset to 0 and hides the back-to-top image.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ECardScrollTopClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ECardFragmentNew fragment;

    ECardScrollTopClickListener2(ECardFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the proxy handles the call, none of the list state changes, but instrumentation
        // still exits and the click is tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 12706, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        fragment.cardRecycler.scrollToPosition(0);
        // Set to 0 together with the jump so the fragment's stored offset matches a list now
        // sitting at the top.
        fragment.scrollOffset = 0;
        // Hidden directly, since the list is now at position 0.
        fragment.backToTopImage.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
