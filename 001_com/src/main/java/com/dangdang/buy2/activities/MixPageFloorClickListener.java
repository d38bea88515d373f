/*
 * Click listener for one floor image on MixPageActivity that opens the floor's link through
 * UrlDispatcher and tags the navigation with the floor's type string, both as the floor and as the
 * statistics floor. A floor with an empty link opens nothing, but the listener still closes the
 * NBS click span and reports the click to Sensors.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.index.component.SortedImage;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 
 * 点击楼层
 * 
 */
@NBSInstrumented
public final class MixPageFloorClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final MixPageActivity activity;
	final SortedImage floor;

    MixPageFloorClickListener(MixPageActivity activity, SortedImage floor) {
		this.activity = activity;
		this.floor = floor;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A Robust patch that takes over skips the navigation, but the tracking calls still run.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4910,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String url = floor.linkUrl;
        // Without a non-empty linkUrl nothing is resolved, so start is never reached with a blank
        // target.
        if (StringUtils.isNotEmpty(url)) {
            // The tab's own tag, as index.modules.MixDataRequest writes it into type: "address=A#floor=F-i", F the
            // floor's identification, i the tab's place in it. The same tag goes to both setFloor and setStatFloor.
            String floorTag = floor.type;
            // resolveAction uses the clicked view's context, and start is called last, after both
            // tags are set on the builder.
            UrlDispatcher.getInstance().resolveAction(v.getContext(), url)
                    .setFloor(floorTag)
                    .setStatFloor(floorTag).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
