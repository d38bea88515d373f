/*
 * Handles taps on the list's back-to-top button for the owning search fragment. It jumps the
 * result list to its first row, zeroes the fragment's accumulated scroll offset, hides the button
 * and shows the sub-tab row again. The work runs between the click instrumentation's enter and
 * exit calls, followed by click tracking. When a PatchProxy patch reports it handled the call, the
 * default body is skipped.
 */
package com.dangdang.business.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackToTopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
     final TopSearchBaseFragment fragment;

    BackToTopClickListener(TopSearchBaseFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        ChangeQuickRedirect redirect = patchRedirect;
        Object[] args = new Object[]{view};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 1371, new Class[]{View.class}, Void.TYPE);
        if (!result.isSupported) {
            this.fragment.listRecyclerView.scrollToPosition(0);
            // Resetting scrollOffset matters because the fragment's scroll listener only ever adds
            // dy to it; a stale total would keep the button visible the next time that listener
            // recomputes visibility.
            this.fragment.scrollOffset = 0;
            this.fragment.backToTopButton.setVisibility(View.GONE);
            this.fragment.subTabRecyclerView.setVisibility(View.VISIBLE);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
