/*
 * Click listener for a HomePageMomentWantReadVH that hands the click to the holder through
 * access$10600 and wraps it in the click-tracking calls.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MomentWantReadClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomePageMomentWantReadVH holder;

    MomentWantReadClickListener(HomePageMomentWantReadVH bindingData) {
        holder = bindingData;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Enter and exit tracking bracket the click on both return paths, so each enter is matched
        // by an exit and a trackViewOnClick call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15054, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // No holder state is read here; all the work happens in the holder.
        HomePageMomentWantReadVH.access$10600(holder);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
