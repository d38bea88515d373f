/*
 * Adds NBSActionInstrumentation enter and exit calls and SensorsDataAutoTrackHelper reporting
 * around the search on both branches.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click on one remembered keyword. It searches with the keyword fixed when the listener was
 * created, through the same searchFor call the keyboard search uses.
 */
@NBSInstrumented
public final class SearchHistoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction, so each listener always searches the same text, whatever the input
     * field holds.
     */
    final String keyword;
    final BookListSearchActivity activity;

    SearchHistoryClickListener(BookListSearchActivity activity, String str) {
        this.activity = activity;
        this.keyword = str;
    }

    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a Robust patch handles the click, searchFor is skipped and only the instrumentation
        // calls run.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30403, new Class[]{View.class}, Void.TYPE).isSupported) {
            BookListSearchActivity.searchFor(this.activity, this.keyword);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
