/*
 * Click handler for a SearchActivity view that calls showTitleCategories with the activity's
 * searchAllText. It uses the same click tracking and hot-patch check as the other listeners here,
 * and SearchSubmitClickListener makes the same call.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SearchIconClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchActivity activity;

    SearchIconClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch supports this method it runs instead. The exit and tracking calls still
        // follow, so each tracked click is closed.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6383, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // searchAllText is read when the click happens, not at construction, so later changes to
        // that field are picked up.
        this.activity.showTitleCategories(this.activity.searchAllText);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
