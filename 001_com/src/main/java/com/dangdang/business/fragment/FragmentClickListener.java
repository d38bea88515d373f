/*
 * Click listener that asks its BaseFragment to hide the error layout, passing the view captured at
 * construction rather than the clicked view. Two PatchProxy checks wrap the work, one for this
 * onClick and one for the fragment method it calls, so a patch for either replaces the default
 * call. Instrumentation enter and exit and click tracking run in every case.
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
public final class FragmentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
     final BaseFragment fragment;
     final View view;

    FragmentClickListener(BaseFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 1316, new Class[]{View.class}, Void.TYPE).isSupported) {
            BaseFragment target = this.fragment;
            // BaseFragment's own patch hook is checked before hideErrorLayout is called directly,
            // so a patched version of that fragment method still takes effect through this
            // listener.
            if (!PatchProxy.proxy(new Object[]{this.view}, target, BaseFragment.quickRedirect, false, 1312, new Class[]{View.class}, Void.TYPE).isSupported) {
                target.hideErrorLayout(this.view);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
