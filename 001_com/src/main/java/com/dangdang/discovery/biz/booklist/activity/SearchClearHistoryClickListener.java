/*
 * Clears the search history of BookListSearchActivity on click. It removes the stored entry,
 * empties recentKeywords and redraws the lastSearchList tags from that emptied list. Each click is
 * wrapped by NBSActionInstrumentation enter and exit calls and reported to
 * SensorsDataAutoTrackHelper on both paths.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SearchClearHistoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSearchActivity activity;

    SearchClearHistoryClickListener(BookListSearchActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30400, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The stored copy under "book_list_search_last" and the in-memory list are both
            // emptied before fillTagViewsFor redraws. This leaves the stored and shown history
            // agreeing.
            KvStore.removeCommon("book_list_search_last");
            this.activity.recentKeywords.clear();
            // fillTagViewsFor is given the same list object that was just cleared, so the redraw
            // reflects the removal.
            BookListSearchActivity.fillTagViewsFor(this.activity, this.activity.lastSearchList, this.activity.recentKeywords);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Reached only when a Robust patch handled the click, so the history is left as the patch
        // leaves it while instrumentation still closes.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
