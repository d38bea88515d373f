/*
 * Click handler for the retry control of the collection list. Each click calls fragment.loadMore
 * and adds no checks of its own, so any guarding against repeated or needless loads is left to
 * loadMore.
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
public final class RetryClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect = null;

    final MyCollectionProductFragment fragment;

    RetryClickListener(MyCollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // onClickEventEnter is matched by onClickEventExit and trackViewOnClick on both exits of
        // the method, so the instrumentation sees every click, patched or not.
        NBSActionInstrumentation.onClickEventEnter(view,this);

        if (PatchProxy
                .proxy(new Object[] { view }, this, redirect, false, 12981, new Class[] { View.class }, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Only the fragment is held, so the retry always reads the fragment's current state at
        // click time.
        fragment.loadMore();

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
