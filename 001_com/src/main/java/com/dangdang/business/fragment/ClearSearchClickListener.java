/*
 * Click handler for a TopSearchBaseFragment that hides the fragment's error layout and asks the
 * fragment to load again. NBS action instrumentation brackets the click, and Sensors click
 * tracking runs after it.
 */
package com.dangdang.business.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ClearSearchClickListener implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final TopSearchBaseFragment fragment;

    ClearSearchClickListener(TopSearchBaseFragment hostFragment)
    {
        fragment = hostFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // PatchProxy reports isSupported when a hot patch has taken over this method, and the body
        // is then skipped. The instrumentation exit and the click tracking below still run in that
        // case.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1372, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            // Hides the error layout before the host's follow-up call runs.
            fragment.errorLayout.setVisibility(View.GONE);
            fragment.loadIfVisible();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
