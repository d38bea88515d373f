/*
 * Click handler for one row of SearchActivity's suggestion adapter. It holds the suggestion shown
 * in that row and, on click, opens it as a suggest-type search through the activity reached via
 * the adapter.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.BaseSuggestInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SuggestItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter whose activity field gives this listener access to SearchActivity.
     */
    final SearchActivity.SuggestAdapter holder;
    /**
     * The suggestion tied to this row, fixed when the listener is created.
     */
    final BaseSuggestInfo suggestInfo;

    SuggestItemClickListener(SearchActivity.SuggestAdapter holder, BaseSuggestInfo suggestInfo) {
        this.holder = holder;
        this.suggestInfo = suggestInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6396, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Set to false before searching, so the flag is already off while openSuggestion
        // runs.
        this.holder.activity.refreshEnabled = false;
        // The second argument marks the search as coming from a suggestion. The same
        // BaseSuggestInfo object is passed each time this row is clicked.
        this.holder.activity.openSuggestion(this.suggestInfo, "searchtype=suggest");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
