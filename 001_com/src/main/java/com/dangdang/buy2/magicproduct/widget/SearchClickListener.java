package com.dangdang.buy2.magicproduct.widget;

import android.os.Bundle;
import android.view.View;

import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedHashMap;

@NBSInstrumented
public final class SearchClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final QuerySearchView searchView;

    SearchClickListener(QuerySearchView querySearchView) {
        this.searchView = querySearchView;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Each of the three exit paths below ends with onClickEventExit and trackViewOnClick,
        // matching this enter call; any new return path should do the same.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19927, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.searchView.searchInfo == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Logging needs an activity context; with any other context the search still opens,
            // just without the log call.
            if (this.searchView.context instanceof MagicProductActivity) {
                ((MagicProductActivity) this.searchView.context).postlog(4217, new LinkedHashMap());
            }
            Bundle bundle = QuerySearchView.buildSearchBundle(this.searchView);
            UrlDispatcher.getInstance().resolveAction(this.searchView.context, "index_search://").setFloor("floor=搜索框").setTrackInfo("floor=搜索框#address=" + QuerySearchView.getSearchAddress(this.searchView)).setBundle(bundle).dispatch();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
