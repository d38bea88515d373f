/*
 * Forwards view clicks to the owning ECardFloorAdapter's clickEntryView. The forwarding sits
 * between an NBS click enter/exit pair and a SensorsData click event.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ECardClickListenerA implements View.OnClickListener {
        public static ChangeQuickRedirect redirect;
        final ECardFloorAdapter owner;

        ECardClickListenerA(ECardFloorAdapter owner) {
            this.owner = owner;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // When the patch hook reports that it handled the call, the owner is not called. The
            // NBS exit and SensorsData tracking still run, so every enter call is paired with an
            // exit.
            if(PatchProxy.proxy(new Object[]{v}, this, redirect, false, 342, new Class[]{View.class}, void.class).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The owner works out what the click means from the view passed in. This listener
            // carries no per-click data of its own.
            owner.clickEntryView(v);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
