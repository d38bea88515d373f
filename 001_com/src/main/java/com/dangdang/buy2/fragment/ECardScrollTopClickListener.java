/*
 * Back-to-top click handler. It jumps the fragment's RecyclerView to the first item, resets the
 * stored scroll distance and hides the back-to-top button.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 滚动回到顶部 - ECardScrollTopClickListener.
 */
@NBSInstrumented
public final class ECardScrollTopClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardScrollTopClickListener(ECardFragment f) {
        this.fragment = f;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12651, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // scrollToPosition jumps to the item without an animated scroll.
        this.fragment.recyclerView.scrollToPosition(0);
        // Reset together with hiding the button, so the stored offset matches the new top
        // position.
        this.fragment.scrollDistance = 0;
        this.fragment.backTopButton.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
