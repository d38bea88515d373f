/*
 * Dismisses a guide overlay in MyDDActivity when it is tapped, and records under the KvStore key
 * guideTag that the guide was handled.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyDDGuideDismissClickListener
        implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MyDDActivity activity;

    MyDDGuideDismissClickListener(MyDDActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, the guide is not removed and the flag is not written.
        if (PatchProxy.proxy(new Object[] { view }, this, changeRedirect, false, 4979, new Class[] { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The clicked view itself is what gets removed. This listener must therefore sit on a
        // guide view that is a direct child of contentFrame.
        if (this.activity.contentFrame != null)
        {
            this.activity.contentFrame.removeView(view);
            // This is written only after a removal, and the stored value is true.
            KvStore.putCommon("guideTag", Boolean.valueOf(true));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
