/*
 * Handles a click on the logistics page by saving, through DataHelper, the order id together with
 * the server time of the presenter's current express info, and then hiding the view given at
 * construction. Both the patched and unpatched exits close the NBS click event and report the
 * click to Sensors Data.
 */
package com.dangdang.buy2.logistics;

import android.view.View;

import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LogisticsQueryClickListener implements View.OnClickListener {

    final LogisticsQueryActivity activity;
    final View                   view;

    LogisticsQueryClickListener(LogisticsQueryActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a Robust patch stored in redirectPatch supports method 17694, it takes over the
		// click and the local save-and-hide is skipped.
		if (PatchProxy.proxy(new Object[]{ v }, this, redirectPatch, false, 17694, new Class[]{
			View.class
		}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		// getExpressInfo() is dereferenced directly, so it must be non-null by the time this view
		// can be clicked, or the click throws.
		DataHelper.saveExpressExclusiveRecommend(activity.mContext, activity.orderId,
				activity.presenter.getExpressInfo().serverTime);
		ViewUtils.hide(view);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
public static ChangeQuickRedirect redirectPatch;}
