/*
 * Opens the share sheet for the current ranking when the share button is tapped. It uses the
 * ShareInfo that HotBangInfoCallback built and that ShareImageCallback later fills with an image.
 * Clicks are wrapped in NBS instrumentation and reported to Sensors Data on every path.
 */
package com.dangdang.discovery.biz.hotBang;

import android.view.View;

import com.dangdang.business.share.MobaShareFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookHotBangActivity activity;

    ShareClickListener(BookHotBangActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A Robust patch on onClick replaces the share step entirely.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31204, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Tapping before the ranking loads, or when the ranking has no share data, does nothing,
        // because shareInfo is still null.
        if (!PatchProxy.proxy(new Object[0], activity, BookHotBangActivity.changeQuickRedirect, false, 31202, new Class[0], Void.TYPE).isSupported && activity.shareInfo != null) {
            MobaShareFragment.newInstance(null, false).selectDefaultChannel(activity.shareInfo, activity);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
