/*
 * Click listener for one tab of ContentCreateNavigatorAdapter that switches the adapter's
 * ViewPager to the tab's fixed position. The switch is wrapped in NBSActionInstrumentation enter
 * and exit calls and reported to SensorsDataAutoTrackHelper.
 */
package com.dangdang.discovery.biz.create.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener
        implements View.OnClickListener {
    final ContentCreateNavigatorAdapter adapter;
    final int position;
    public static ChangeQuickRedirect patchRedirect;

    TabClickListener(ContentCreateNavigatorAdapter contentcreatenavigatoradapter, int i) {
        adapter = contentcreatenavigatoradapter;
        position = i;

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports isSupported, the page change is skipped, but the exit and
        // tracking calls still run so the enter call stays matched.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30847, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The true argument asks ViewPager to scroll smoothly to the page instead of jumping.
        adapter.viewPager.setCurrentItem(position, true);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
