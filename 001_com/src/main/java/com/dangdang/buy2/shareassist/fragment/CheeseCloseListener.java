/*
 * Click handler that closes a ShareAssistCheeseFragment: a click dismisses the fragment it was
 * built with, and on every way out of onClick the click is reported to both the NetworkBench and
 * Sensors Data agents.
 */
package com.dangdang.buy2.shareassist.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CheeseCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held so onClick can dismiss that dialog; set once by the package-private constructor.
     */
    final ShareAssistCheeseFragment fragment;

    CheeseCloseListener(ShareAssistCheeseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
    	NBSActionInstrumentation.onClickEventEnter(v, this);
    	// When a Robust patch is loaded for this method its code runs instead, and the early
    	// return still closes the click tracking opened above.
    	if (PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,22801,new Class[]{View.class},Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
