/*
 * Handles taps on the back-to-top button. It jumps the list to its first item and clears the
 * owner's accumulated scroll offset, with the work wrapped in click instrumentation calls.
 */
package com.dangdang.buy2.pintuan.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GoBackTopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GoBackTopList owner;
    final RecyclerView recyclerView;

    GoBackTopClickListener(GoBackTopList owner, RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The enter call is paired with onClickEventExit and trackViewOnClick on both return
        // paths, so the patched early return closes them too.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21032, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        recyclerView.scrollToPosition(0);
        // Resetting the offset keeps the scroll listener's running total in step with the jump.
        // Otherwise the next small scroll would still compare the old large total against the
        // threshold and leave the button visible.
        owner.scrollOffset = 0;
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
