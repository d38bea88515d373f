/*
 * Handles taps on a search-history entry whose view tag is its SearchHistory.HistoryItem. For an
 * entry in delete mode (weight 2), the item at expandPosition is removed and expandPosition reset
 * to -1. The entry is then dropped from storage and the adapter, and the outer listener is told
 * with tag code 5. After that, code 3 is sent if the list is now empty, or else a
 * HistoryDelayedRunnable is posted 250 ms later. Any other entry becomes a search deep link
 * forwarded with code 2. Every return path closes the click instrumentation.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.model.SearchHistory;
import com.dangdang.buy2.mastersearch.storage.HistoryStorage;
import com.dangdang.core.log.DebugLog;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HistoryItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MasterHistoryVH historyVH;

    HistoryItemClickListener(MasterHistoryVH masterHistoryVH) {
        this.historyVH = masterHistoryVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16940, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        SearchHistory.HistoryItem historyItem = (SearchHistory.HistoryItem) view.getTag();
        if (historyItem.weight == 2) {
            this.historyVH.dataChanged = false;
            this.historyVH.adapter.removeItem(historyVH.expandPosition);
            historyVH.expandPosition = -1;
            DebugLog.logEventDetailed(historyVH.context, 1020, 5132, "", "", 0, "");
            // Removes entries matching this text from HistoryStorage as well as from the on-screen
            // list.
            HistoryStorage.removeMatch(historyVH.context, historyItem.text);
            // The index is looked up in historyData.historyItems after the expand-position item
            // was already removed.
            int indexOf = historyVH.historyData.historyItems.indexOf(historyItem);
            historyVH.adapter.removeItem(indexOf);
            // The outer listener gets this view with tag_master_search set to 5 and no URL under
            // the Integer.MAX_VALUE key.
            view.setTag(R.id.tag_master_search, Integer.valueOf(5));
            view.setTag(Integer.MAX_VALUE, null);
            historyVH.onClickListener.onClick(view);
            // When the last entry is gone, the same view is sent again with code 3 and no delayed
            // runnable is posted.
            if (historyVH.historyData.historyItems.isEmpty() && historyVH.onClickListener != null) {
                view.setTag(R.id.tag_master_search, Integer.valueOf(3));
                historyVH.onClickListener.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            historyVH.recyclerView.postDelayed(new HistoryDelayedRunnable(this), 250);
        } else {
            // Any weight other than 2 starts a search: code 2, the search URL built from the entry
            // text under Integer.MAX_VALUE, and 1 under Integer.MIN_VALUE. Nothing is sent when
            // onClickListener is null.
            view.setTag(R.id.tag_master_search, Integer.valueOf(2));
            view.setTag(Integer.MAX_VALUE, DeepLinkUrls.searchUrl(historyItem.text));
            if (historyVH.onClickListener != null) {
                view.setTag(Integer.MIN_VALUE, Integer.valueOf(1));
                historyVH.onClickListener.onClick(view);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
