/*
 * Click listener that opens the fragment's activate-money page, wrapped in the click
 * instrumentation calls.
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
public final class GiftCardRefreshClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardListFragment fragment;

    GiftCardRefreshClickListener(GiftCardListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The enter call comes first, and the exit and tracking calls run on both return paths.
        // Each click is therefore reported once whether or not a patch takes over.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12744, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Navigation is left to the fragment. This listener keeps no state beyond the fragment
        // reference.
        fragment.openActivateMoneyPage();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
