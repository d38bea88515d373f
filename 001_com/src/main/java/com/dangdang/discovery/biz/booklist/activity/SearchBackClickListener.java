/*
 * Closes the book list search screen when its back view is clicked. The click is wrapped by
 * NBSActionInstrumentation enter and exit calls and reported to SensorsDataAutoTrackHelper.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SearchBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSearchActivity activity;

    SearchBackClickListener(BookListSearchActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a Robust patch handles the click, finish is skipped, but the exit and tracking calls
        // below still run so every enter has its exit.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30398, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.activity.finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
