/*
 * Click handler that asks a Q&A list fragment to reload, wrapped in the usual click-tracking enter
 * and exit calls.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FragmentClickListener implements View.OnClickListener
{
	final MyQABaseFragment fragment;

	FragmentClickListener(MyQABaseFragment fragment)
	{
		this.fragment = fragment;
	}

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch that handles the click skips the reload but still closes the tracking pair.
        if(PatchProxy.proxy(new Object[] {
            v
        }, this, changeQuickRedirect, false, 21439, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Reload is left entirely to the fragment; this listener keeps no state beyond the
        // fragment reference.
        fragment.reload();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
