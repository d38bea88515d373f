/*
 * Opens search when the search entry in a guan page is tapped. It hands the view holder's info and
 * the main tab's index search view to a helper that does the opening. Instrumentation enter and
 * exit calls wrap the handler on both the patched path and the normal path.
 */
package com.dangdang.buy2.guan;

import android.view.View;

import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.helper.GuanInfoHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SearchClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchVH searchVH;

    SearchClickListener(SearchVH searchVH) {
        this.searchVH = searchVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13552, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The search view is fetched from the main tab activity at tap time, not stored when the
        // listener is built, so each tap uses whatever the activity returns at that moment.
        EntryView.IndexSearchView indexSearchView = ActivityMainTab.getIndexSearchView();
        GuanInfoHelper.openSearchFromGuan(view.getContext(), searchVH.info, indexSearchView);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
