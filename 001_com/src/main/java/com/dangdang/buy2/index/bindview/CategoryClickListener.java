/*
 * Opens the index search screen when the category area of the search header is tapped.
 * SearchHeaderBinder creates one listener per bind and captures the context and the bound floor
 * model. onClick passes both to HomeIndexUtils, along with the tab activity's search view. On both
 * return paths the click is wrapped by the NBS enter and exit calls and a Sensors click track.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

// category
@NBSInstrumented
public final class CategoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final SearchHeaderBinder owner;

    final Context context;

    /**
     * May be null when SearchHeaderBinder bound a null model. It is passed to HomeIndexUtils as
     * is.
     */
    final FloorModule floorInfo;

    CategoryClickListener(SearchHeaderBinder searchHeaderBinder, Context context, FloorModule model) {
        this.owner = searchHeaderBinder;
        this.context = context;
        this.floorInfo = model;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, the search launch is skipped. The exit and
        // tracking calls still run, so each enter call gets its matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16251, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        HomeIndexUtils.openIndexSearch(context, floorInfo, ActivityMainTab.getIndexSearchView());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
