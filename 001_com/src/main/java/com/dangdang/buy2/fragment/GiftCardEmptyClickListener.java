/*
 * Click handler tied to the gift card list fragment that only reports the click to the two
 * instrumentation libraries and triggers no other action.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftCardEmptyClickListener implements View.OnClickListener {
    final GiftCardListFragment fragment;

    GiftCardEmptyClickListener(GiftCardListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The enter and exit calls bracket an empty handling step, and the click is then tracked
        // for analytics. The stored fragment is never read.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
