/*
 * Click listener on MixActivity that passes the MixShareEntity it was built with to shareMix,
 * wrapping the call in NBS action tracing and reporting the click to Sensors.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.MixShareEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 弹出分享框
 * 
 * 
 */
@NBSInstrumented
public final class MixShareClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final MixActivity activity;
	/**
	 * Bound at construction, so a click shares this entity rather than whatever the activity holds
	 * at click time.
	 */
	final MixShareEntity shareEntity;

    MixShareClickListener(MixActivity activity, MixShareEntity shareEntity) {
		this.activity = activity;
		this.shareEntity = shareEntity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a Robust patch takes over, shareMix is skipped and only the NBS exit and Sensors
		// tracking run, the same ending as the normal path.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4878,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        activity.shareMix(shareEntity);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
