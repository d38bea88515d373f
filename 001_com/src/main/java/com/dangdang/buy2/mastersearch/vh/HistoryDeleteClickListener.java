/*
 * Handles taps on a search history item. An item in state 2, which HistoryLongClickListener sets,
 * is deleted: the entry at deleteIndex is removed, the keyword is dropped from the "matches"
 * SharedPreferences list, the item leaves the adapter and the owner's onClickListener is told. One
 * more callback follows if the history is now empty; otherwise a PostDeleteRunnable is posted. Any
 * other tap forwards a search deep link as a click.
 */
package com.dangdang.buy2.mastersearch.vh;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.model.SearchHistory;
import com.dangdang.buy2.mastersearch.cache.SearchHistoryCache;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HistoryDeleteClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MasterHistoryVH history;

    HistoryDeleteClickListener(MasterHistoryVH history) {
        this.history = history;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Every return path below calls onClickEventExit and trackViewOnClick, so each exit pairs
        // with this enter call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy
            .proxy(new Object[] { view }, this, HistoryDeleteClickListener.changeQuickRedirect, false, 20153,
                new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        SearchHistory.HistoryItem item = (SearchHistory.HistoryItem) view.getTag();

        // HistoryLongClickListener sets state 2 on a long press, so the next tap on that item
        // deletes it instead of searching.
        if (item.state == 2) {
            history.needsRebind = false;
            // deleteIndex is where HistoryLayoutRunnable inserted moreItem; removing that entry
            // first and resetting the index to -1 lets the next layout pass place it again.
            history.adapter.remove(history.deleteIndex);
            history.deleteIndex = -1;

            //statistics event
            AppLogger.logEvent(history.context, 1020, 5132, "", "", 0, "");

            //delete from cache
            Context context = history.context;
            String keyword = item.text;
            // The stored list is edited only when PatchProxy does not take over the
            // SearchHistoryCache call.
            if (!PatchProxy.proxy(new Object[] { context, keyword }, null, SearchHistoryCache.redirect, true,
                20139, new Class[] { Context.class, String.class }, Void.TYPE).isSupported) {
                SharedPreferences preferences = context.getSharedPreferences("matches", Context.MODE_PRIVATE);
                String saved = preferences.getString("key", "");
                // Only entries exactly equal to the keyword are dropped, blank entries are skipped
                // and each kept entry is followed by a comma. Example: "a,ab," minus "a" passes
                // the contains check, splits to [a, ab] and is saved as "ab,".
                if (!TextUtils.isEmpty(saved) && saved.contains(keyword)) {
                    // rebuild the comma separated list without the deleted keyword
                    StringBuilder builder = new StringBuilder();
                    String[] keys = saved.split(",");
                    for (int i = 0; i < keys.length; i++) {
                        String key = keys[i];
                        if (key != null && !key.trim().equals("") && !key.equals(keyword)) {
                            builder.append(key);
                            builder.append(",");
                        }
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("key", builder.toString());
                    editor.apply();
                }
            }

            //remove the item from the list
            int removedIndex = history.model.historyItems.indexOf(item);
            // This index is looked up after the moreItem removal above, so it reflects the list as
            // it now stands.
            history.adapter.remove(removedIndex);
            view.setTag(R.id.tag_master_search, 1);
            view.setTag(Integer.MAX_VALUE, null);
            history.onClickListener.onClick(view);

            //all items deleted
            if (history.model.historyItems.isEmpty() && history.onClickListener != null) {
                // With no items left, the listener is called a second time with tag 3 and no
                // refresh is posted.
                view.setTag(R.id.tag_master_search, 3);
                history.onClickListener.onClick(view);
            } else {
                history.historyList.postDelayed(new PostDeleteRunnable(this), 250L);
            }
        } else {
            view.setTag(R.id.tag_master_search, 2);
            // Integer.MAX_VALUE carries the search URL built from the item's text and
            // Integer.MIN_VALUE carries 1, for the owner's listener to read.
            view.setTag(Integer.MAX_VALUE, DeepLinkUrls.buildSearchUrl(item.text));

            if (history.onClickListener != null) {
                view.setTag(Integer.MIN_VALUE, 1);
                history.onClickListener.onClick(view);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
