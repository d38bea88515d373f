/*
 * Close-button handler for the baby info header set up by BabyInfoLoadCallback. It removes that
 * header from the list and saves the day's midnight timestamp under "show_baby_info".
 * BabyInfoLoadCallback compares against that value to keep the header hidden until a later day.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CloseBabyInfoClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BabyInfoLoadCallback owner;

    CloseBabyInfoClickListener(BabyInfoLoadCallback babyinfoloadcallback)
    {
        owner = babyinfoloadcallback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        // The NBS enter call is paired with onClickEventExit on both return paths, so each click
        // is opened and closed once.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, changeQuickRedirect, false, 30203, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else
        {
            owner.activity.listView.removeHeaderView(owner.activity.enterHeader);
            // lastShownTime was set to today's midnight by the callback before this listener was
            // attached, so the header stays hidden for the rest of that day.
            KvStore.putCommon("show_baby_info", Long.valueOf(owner.activity.lastShownTime));
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }
}
